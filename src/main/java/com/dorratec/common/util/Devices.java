package com.dorratec.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * This phone: its model and a stable id. Android gives apps no IMEI or serial number; their
 * methods answer with the same id as {@link #getDeviceId(Context)}: the phone's Android id, or an
 * id made once and kept in the app's settings where that is missing.
 */
public final class Devices {
    private static final String PREFS = "common_device";
    private static final String KEY_ID = "device_id";
    /** The Android id that many phones of one old release share. */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private Devices() {
    }

    @SuppressLint("HardwareIds")
    public static synchronized String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id) && !BROKEN_ANDROID_ID.equals(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String kept = prefs.getString(KEY_ID, null);
        if (kept == null) {
            kept = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_ID, kept).apply();
        }
        return kept;
    }

    /** The id sent to the app's server. */
    public static String getApiDeviceId(Context context) {
        return getDeviceId(context);
    }

    public static String getImei(Context context) {
        return getDeviceId(context);
    }

    public static String getSerial(Context context) {
        return getDeviceId(context);
    }

    public static String getSerialNumber(Context context) {
        return getDeviceId(context);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /** Maker and model, e.g. "Google Pixel 7". */
    public static String getDeviceName() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        if (model.toLowerCase().startsWith(maker.toLowerCase())) {
            return model;
        }
        return (capitalize(maker) + " " + model).trim();
    }

    private static String capitalize(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /** Phones whose recording stabilisation the app must leave off; none is known. */
    public static boolean isRestrictedModel() {
        return false;
    }

    public static boolean isStabilizeBlocked() {
        return isRestrictedModel();
    }
}
