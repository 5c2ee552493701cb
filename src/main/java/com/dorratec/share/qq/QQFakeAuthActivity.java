/*
 * Receives the QQ share result, which comes back to the app as a URI whose scheme starts with
 * "tencent" plus the configured app id. onCreate parses the URI's query and fragment into a Bundle
 * through parseUrl and parseParams. It then maps `result` and `action` onto the static listener,
 * which the share platforms set just before they launch a share. Because that listener is
 * process-wide, only the most recently registered one hears a result.
 */
package com.dorratec.share.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import share.ShareContext;

import java.net.URL;
import java.net.URLDecoder;

/**
 * Description: 用于接收qq回调的Activity
 */

public class QQFakeAuthActivity extends Activity {

    /**
     * Computed once at class load, so qqConfig must already hold the app id when this class is
     * first touched.
     */
    public static final String scheme = "tencent" + ShareContext.qqConfig.getAppId();

    public static IUiListener listener;


    public static void setListener(IUiListener l) {
        listener = l;
    }

    /**
     * Replaces whatever scheme the URI has with http so that java.net.URL accepts it, and returns
     * an empty Bundle rather than throwing if parsing fails. Fragment pairs are added after query
     * pairs, so a key that appears in both keeps its fragment value.
     */
    public static Bundle parseUrl(String url) {
        int index = url.indexOf("://");
        if (index >= 0) {
            String urlSuffix = url.substring(index + 1);
            url = "http://" + urlSuffix;
        } else {
            url = "http://" + url;
        }
        try {
            URL u = new URL(url);
            Bundle bundle = parseParams(u.getQuery());
            bundle.putAll(parseParams(u.getRef()));
            return bundle;
        } catch (Throwable e) {
            return new Bundle();
        }
    }

    // url解码，生成K-V
    public static Bundle parseParams(String s) {
        Bundle bundle = new Bundle();

        if (s == null) {
            return bundle;
        }
        // Each pair keeps only the text between its first and second '=', so "a=1&b" gives a="1"
        // and b="".
        String[] tokens = s.split("&");

        for (String token : tokens) {
            String[] pair = token.split("=");
            if (pair.length < 2 || pair[1] == null) {
                bundle.putString(URLDecoder.decode(pair[0]), "");
            } else {
                bundle.putString(URLDecoder.decode(pair[0]), URLDecoder.decode(pair[1]));
            }
        }
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            String intentScheme = intent.getScheme();

            // finish() runs first so this screen closes however the result is handled; the rest of
            // onCreate still runs.
            finish();
            if (intentScheme != null && intentScheme.startsWith(scheme)) {
                // qq分享回调的data含 result、action、response 参数
                String url = intent.getDataString();
                Bundle bundle = parseUrl(url);
                // String.valueOf turns a missing key into the string "null", so a URI without
                // `result` lands in the cancel branch.
                String result = String.valueOf(bundle.get("result"));//结果
                String action = String.valueOf(bundle.get("action"));//动作

                if ("shareToQQ".equals(action) || "shareToQzone".equals(action)) {
                    // qq分享
                    if ("complete".equals(result)) {
                        // 分享成功
                        if (listener != null) {
                            String response = String.valueOf(bundle.get("response"));
                            listener.onComplete(response);
                        }
                    } else if ("error".equals(result)) {
                        // 分享失败
                        if (listener != null) {
                            String response = String.valueOf(bundle.get("response"));
                            listener.onError(new UiError(0, response, ""));
                        }
                    } else {
                        // 取消分享
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                }
            }

        } catch (Throwable throwable) {
            if (listener != null) {
                listener.onError(new UiError(0, throwable.getMessage(), throwable.getLocalizedMessage()));
            }
        }
    }
}
