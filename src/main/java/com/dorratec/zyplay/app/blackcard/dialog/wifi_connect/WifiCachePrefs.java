/*
 * Saves and reads strings by key in the preferences named by PREFS_NAME, using the app-wide
 * context so callers need no instance.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import ui.PrefsUtil;

import appcontext.AppContextHolder;

public class WifiCachePrefs extends PrefsUtil {
    public static final String PREFS_NAME = "black_card_camera_wifi";

    public WifiCachePrefs() {
        super();
    }

    public static void saveWifiPassword(String key, String value) {
        putString(AppContextHolder.getInstance().getContext(), PREFS_NAME, key, value);
    }

    public static String getWifiPassword(String key) {
        // A key that was never saved yields the empty default.
        return getString2(AppContextHolder.getInstance().getContext(), PREFS_NAME, key, "");
    }
}
