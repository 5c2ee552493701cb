/*
 * Each static accessor opens the SharedPreferences file named prefsName in private mode and reads
 * or writes one key. Getters return defValue when the key is absent, and every put and remove
 * finishes with apply. No state is kept here, and the platform hands out one preferences object
 * per file name, so stores that pass the same prefsName share their values.
 */
package base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the small preference stores: reads and writes values in a named SharedPreferences file.
 * The stores call these from their own methods or statically.
 */
public class PrefsBase {

    /**
     * Every accessor goes through this method, so the file mode is set in one place and a given
     * prefsName always opens the same file.
     */
    protected static SharedPreferences prefs(Context context, String prefsName) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String prefsName, String key, String defValue) {
        return prefs(context, prefsName).getString(key, defValue);
    }

    public static void putString(Context context, String prefsName, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get that follows sees the new value, but a crash right after the call may lose it.
        prefs(context, prefsName).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String prefsName, String key, int defValue) {
        return prefs(context, prefsName).getInt(key, defValue);
    }

    public static void putInt(Context context, String prefsName, String key, int value) {
        prefs(context, prefsName).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String prefsName, String key, long defValue) {
        return prefs(context, prefsName).getLong(key, defValue);
    }

    public static void putLong(Context context, String prefsName, String key, long value) {
        prefs(context, prefsName).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String prefsName, String key, boolean defValue) {
        return prefs(context, prefsName).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String prefsName, String key, boolean value) {
        prefs(context, prefsName).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String prefsName, String key) {
        prefs(context, prefsName).edit().remove(key).apply();
    }
}
