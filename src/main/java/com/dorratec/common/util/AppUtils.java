package com.dorratec.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import appcontext.AppContextHolder;

/** The app itself: its name, package, version and cache folder. */
public final class AppUtils {
    private AppUtils() {
    }

    /** The app's label as the launcher shows it. */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static String getPackageName() {
        return AppContextHolder.getInstance().getContext().getPackageName();
    }

    /** The product name that the app's logs are filed under: the last part of its package. */
    public static String getProductionName() {
        String pkg = getPackageName();
        return pkg.substring(pkg.lastIndexOf('.') + 1);
    }

    /** The phone's model name. */
    public static String getDeviceName() {
        return Build.MODEL;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** e.g. "1.8.7"; "" when unknown. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static String getVersionName() {
        return getVersionName(AppContextHolder.getInstance().getContext());
    }

    @SuppressWarnings("deprecation")
    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return 0;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    /** The path of the app's cache folder. */
    public static String getCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}
