/*
 * Static wrappers over the shared preference helpers that keep the pan-tilt settings, sensitivity,
 * strength and camera manufacturer, as ints in the ptz_preference file. Each call fetches the
 * application context from the holder, so the context must already be set. Each getter returns 0
 * when its key is absent, and each remove call deletes the key so that the next read gives 0
 * again.
 */
package app.camera.data;

import android.content.Context;

import ui.PrefsUtil;

import appcontext.AppContextHolder;

public class PtzPreferences extends PrefsUtil {
    public static final String PREFS_NAME = "ptz_preference";
    public static final String KEY_SENSITIVITY = "key_sensitivity";
    public static final String KEY_STRENGTH = "key_strength";
    public static final String KEY_CAMERA_MANUFACTURER = "key_camera_manufacturer";

    public PtzPreferences() {
        super();
    }

    public static void setSensitivity(int value) {
        putInt(getAppContext(), PREFS_NAME, KEY_SENSITIVITY, value);
    }

    /**
     * Every read and write uses the application context, so these calls do not depend on any
     * Activity's lifetime.
     */
    private static Context getAppContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public static int getSensitivity() {
        // Returns 0 until setSensitivity has stored a value or after removeSensitivity.
        return getInt2(getAppContext(), PREFS_NAME, KEY_SENSITIVITY, 0);
    }

    public static void removeSensitivity() {
        removePref(getAppContext(), PREFS_NAME, KEY_SENSITIVITY);
    }

    public static void setStrength(int value) {
        putInt(getAppContext(), PREFS_NAME, KEY_STRENGTH, value);
    }

    public static int getStrength() {
        // Like sensitivity, this reads 0 when unset or removed.
        return getInt2(getAppContext(), PREFS_NAME, KEY_STRENGTH, 0);
    }

    public static void removeStrength() {
        removePref(getAppContext(), PREFS_NAME, KEY_STRENGTH);
    }

    public static void setCameraManufacturer(int value) {
        putInt(getAppContext(), PREFS_NAME, KEY_CAMERA_MANUFACTURER, value);
    }

    public static int getCameraManufacturer() {
        // Stores an int code; 0 is returned when no manufacturer has been saved.
        return getInt2(getAppContext(), PREFS_NAME, KEY_CAMERA_MANUFACTURER, 0);
    }

    public static void removeCameraManufacturer() {
        removePref(getAppContext(), PREFS_NAME, KEY_CAMERA_MANUFACTURER);
    }
}
