/*
 * Stores Wi-Fi passwords in the "black_card_camera_wifi" preference file, keyed by SSID; saving a
 * known SSID overwrites its password, and an unsaved SSID yields the default passed to getString.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import base.PreferenceStore;

import appcontext.AppContext;

public class BlackCardCameraWifiPrefs extends PreferenceStore {
    public static final String PREF_NAME = "black_card_camera_wifi";

    public static String loadSavedPassword(String ssid) {
        return getString(AppContext.getInstance().getContext(), PREF_NAME, ssid, "");
    }

    public static void saveWifi(String ssid, String password) {
        putString(AppContext.getInstance().getContext(), PREF_NAME, ssid, password);
    }

}
