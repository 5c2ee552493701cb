/*
 * Opens an app's store page by viewing a market details URI built from the package id p. pkgName,
 * if given, picks which store app handles it, and openGooglePlay passes the Play Store package.
 */
package com.dorratec.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * A utils of market.
 */
public final class AppMarketUtils {

    public AppMarketUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void openMarket(Context c, String p, String pkgName) {
        try {
            String url = "market://details?id=" + p;
            if (TextUtils.isEmpty(p)) return;

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(pkgName)) {
                intent.setPackage(pkgName);
            }
            // Android requires this flag to start an activity from a non-Activity context. Any
            // failure, such as no app handling the intent, is printed and swallowed, so callers
            // get no signal.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openGooglePlay(Context c, String p) {
        openMarket(c, p, "com.android.vending");
    }

}
