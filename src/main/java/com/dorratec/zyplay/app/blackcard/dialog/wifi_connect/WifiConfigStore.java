/*
 * Keeps camera Wi-Fi passwords in the preferences file named by PREFS_NAME, with one entry per
 * SSID, using the context from AppContextHolder so callers need no Context.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import app.logging.PrefsUtil;

import appcontext.AppContextHolder;

public class WifiConfigStore extends PrefsUtil {

    public static final String PREFS_NAME = "black_card_camera_wifi";

    public WifiConfigStore() {
    }


    public static void savePassword(String ssid, String pass) {
        putString(AppContextHolder.getInstance().getContext(), PREFS_NAME, ssid, pass);
    }

    public static String getSavedPassword(String ssid) {
        // An empty string is passed as the default for an SSID with no saved entry.
        return getString(AppContextHolder.getInstance().getContext(), PREFS_NAME, ssid, "");
    }
}
