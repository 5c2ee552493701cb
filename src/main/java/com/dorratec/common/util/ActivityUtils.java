/*
 * Passes each network query straight to NetworkUtils2 and keeps no state of its own.
 */
package com.dorratec.common.util;

import android.content.Context;

/** Network state for the screens; see {@link NetworkUtils2}. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils2.isNetworkAvailable(context);
    }

    /**
     * Gives the same answer as isNetworkAvailable, since both make the same call.
     */
    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils2.isNetworkAvailable(context);
    }

    public static String getWifiSsid(Context context) {
        return NetworkUtils2.getWifiSsid(context);
    }
}
