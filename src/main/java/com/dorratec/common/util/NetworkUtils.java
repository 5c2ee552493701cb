/*
 * Two names for one question. Both are answered by NetworkUtils2.isNetworkAvailable from the
 * internet capability of the active network.
 */
package com.dorratec.common.util;

import android.content.Context;

/** Whether the phone is online; see {@link NetworkUtils2}. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils2.isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils2.isNetworkAvailable(context);
    }
}
