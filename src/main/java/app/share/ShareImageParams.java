/*
 * Collects share fields into one Bundle under fixed string keys. Each setter writes one key, and
 * getBundle returns that same Bundle, so setters called later still change it.
 */
package app.share;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * 分享参数封装
 */
public class ShareImageParams {

    public static final String KEY_TITLE = "title";

    public static final String KEY_SUMMARY = "summary";

    public static final String KEY_TARGET_URL = "targetUrl";

    public static final String KEY_IMAGE_URL = "imageUrl";

    public static final String KEY_REQ_TYPE = "req_type";

    public static final String KEY_APP_NAME = "appName";

    public static final int TYPE_IMAGE_TEXT = 1;


    /**
     * Setting the same key twice keeps only the last value.
     */
    public Bundle bundle = new Bundle();

    public Bundle getBundle() {
        return bundle;
    }

    public void setAppName(String appName) {
        bundle.putString(KEY_APP_NAME, appName);
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        // Several image URLs go in as one string list under the imageUrl key.
        bundle.putStringArrayList(KEY_IMAGE_URL, imageUrls);
    }

    public void setReqType(int reqType) {
        bundle.putInt(KEY_REQ_TYPE, reqType);
    }

    public void setSummary(String summary) {

        bundle.putString(KEY_SUMMARY, summary);
    }

    public void setTargetUrl(String targetUrl) {

        bundle.putString(KEY_TARGET_URL, targetUrl);
    }

    public void setTitle(String title) {

        bundle.putString(KEY_TITLE, title);
    }

}
