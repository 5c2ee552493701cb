package core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static accessors for named SharedPreferences files (private mode). Writes use apply(), so they
 * are seen at once in memory and saved to disk later.
 */
public class BasePreferences {

    public BasePreferences() {
    }

    /** The same as the no-argument constructor. */
    public BasePreferences(int i) {
    }

    public static SharedPreferences prefs(Context context, String prefsName) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String prefsName, String key, boolean value) {
        prefs(context, prefsName).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String prefsName, String key, boolean defValue) {
        return prefs(context, prefsName).getBoolean(key, defValue);
    }

    public static void putString(Context context, String prefsName, String key, String value) {
        prefs(context, prefsName).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String prefsName, String key, String defValue) {
        return prefs(context, prefsName).getString(key, defValue);
    }

    public static void remove(Context context, String prefsName, String key) {
        prefs(context, prefsName).edit().remove(key).apply();
    }
}
