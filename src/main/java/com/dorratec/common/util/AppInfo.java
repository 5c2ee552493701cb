/*
 * Gives the app's name, version and package, passing the name and version to AppUtils.
 */
package com.dorratec.common.util;

import android.content.Context;

import appcontext.AppContextHolder;

/** The app's name and package. */
public final class AppInfo {
    private AppInfo() {
    }

    public static String getAppName(Context context) {
        return AppUtils.getAppName(context);
    }

    public static String getAppName() {
        // Takes the app-wide context from AppContextHolder instead of a caller's.
        return AppUtils.getAppName(AppContextHolder.getInstance().getContext());
    }

    public static String getName() {
        return getAppName();
    }

    public static String getVersionName(Context context) {
        return AppUtils.getVersionName(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
