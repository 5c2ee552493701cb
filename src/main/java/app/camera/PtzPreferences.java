/*
 * Keeps three int settings (sensitivity, strength and camera manufacturer) in the ptz_preference
 * file. It uses PrefsUtil's static helpers and the app-wide context. Each getter passes 0 as the
 * default, and each reset calls PrefsUtil.remove on its own key.
 */
package app.camera;

import android.content.Context;

import app.logging.PrefsUtil;

import appcontext.AppContextHolder;

/**
 * Extends PrefsUtil but calls only its static methods; every member here is static, so no instance
 * is needed.
 */
public class PtzPreferences extends PrefsUtil {
    public static final String PREFERENCE_NAME = "ptz_preference";

    public static final String KEY_SENSITIVITY = "key_sensitivity";
    public static final String KEY_STRENGTH = "key_strength";
    public static final String KEY_CAMERA_MANUFACTURER = "key_camera_manufacturer";

    public static int getSensitivity() {
        return PrefsUtil.getInt(getContext(), PREFERENCE_NAME, KEY_SENSITIVITY, 0);
    }

    public static void resetStrength() {
        PrefsUtil.remove(getContext(), PREFERENCE_NAME, KEY_STRENGTH);
    }

    public static void resetCameraManufacturer() {
        PrefsUtil.remove(getContext(), PREFERENCE_NAME, KEY_CAMERA_MANUFACTURER);
    }

    public static int getCameraManufacturer() {
        return PrefsUtil.getInt(getContext(), PREFERENCE_NAME, KEY_CAMERA_MANUFACTURER, 0);
    }

    public static void setCameraManufacturer(int cameraSignalType) {
        PrefsUtil.putInt(getContext(), PREFERENCE_NAME, KEY_CAMERA_MANUFACTURER, cameraSignalType);
    }

    public static void setSensitivity(int sensitivity) {
        PrefsUtil.putInt(getContext(), PREFERENCE_NAME, KEY_SENSITIVITY, sensitivity);
    }

    public static int getStrength() {
        return PrefsUtil.getInt(getContext(), PREFERENCE_NAME, KEY_STRENGTH, 0);
    }

    public static void setStrength(int strength) {
        PrefsUtil.putInt(getContext(), PREFERENCE_NAME, KEY_STRENGTH, strength);
    }

    public static void resetSensitivity() {
        PrefsUtil.remove(getContext(), PREFERENCE_NAME, KEY_SENSITIVITY);
    }

    /**
     * Fetched on every call, so each helper uses whatever context the holder has at that moment.
     */
    public static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }
}
