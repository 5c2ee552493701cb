/*
 * Process-wide store for the push device id, kept under KEY_DEVICE_ID in a private
 * SharedPreferences file. The holder class creates the single instance lazily on the first
 * getInstance call. getDeviceId returns an empty string when nothing was saved, and setDeviceId
 * uses apply, which updates memory at once and writes to disk in the background.
 */
package com.dorratec.push.data;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

public class DeviceIdStore {

    public static final String PREFS_NAME = "SHARED_PREFERENCES_PUSH";

    public static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";

    private static class InstanceHolder {
        private static final DeviceIdStore INSTANCE = new DeviceIdStore();
    }

    public static DeviceIdStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getDeviceId() {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_DEVICE_ID, "");
    }

    public void setDeviceId(String value) {
        Context context = AppContextHolder.getInstance().getContext();
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_DEVICE_ID, value);
        editor.apply();
    }

}
