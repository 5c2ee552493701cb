/*
 * Static helpers that read and write single values in a named private SharedPreferences file.
 * Every call looks up the file by name with MODE_PRIVATE, so no instance is held here. Writes go
 * through an editor committed with apply, which updates memory at once and writes to disk in the
 * background. The short overloads supply fixed defaults: false, 0, 0L, 0f or null. putAll puts a
 * map of mixed values into one editor and applies them together.
 */
package app.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyCharacterMap;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences工具类，存储和获取参数
 */
public class PrefsUtil {

    /**
     * Returns defValue for an absent key; a key stored under another type makes the getter throw
     * ClassCastException.
     */
    public static boolean getBoolean(Context context, String file, String key, boolean defValue) {
        SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }


    public static boolean getBoolean(Context context, String file, String key) {
        return getBoolean(context, file, key, false);
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // apply returns before the disk write, so a read straight after sees the value, but a
        // process killed at once may lose it.
        editor.apply();
    }


    public static int getInt(Context context, String file, String key, int defValue) {
        SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }


    public static int getInt(Context context, String file, String key) {
        return getInt(context, file, key, 0);
    }

    /**
     * Stored as an int: putInt(..., "n", 5) followed by getLong(..., "n") throws
     * ClassCastException.
     */
    public static void putInt(Context context, String file, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }



    public static long getLong(Context context, String file, String key, long defValue) {
        SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return preferences.getLong(key, defValue);
    }


    public static long getLong(Context context, String file, String key) {
        return getLong(context, file, key, 0L);
    }

    public static void putLong(Context context, String file, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static float getFloat(Context context, String file, String key, float defValue) {
        SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return preferences.getFloat(key, defValue);
    }


    public static float getFloat(Context context, String file, String key) {
        return getFloat(context, file, key, 0f);
    }

    public static void putFloat(Context context, String file, String key, float value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static String getString(Context context, String file, String key, String defValue) {
        SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }


    public static String getString(Context context, String file, String key) {
        // Default null, so a missing key must be handled by the caller.
        return getString(context, file, key, null);
    }

    public static void putString(Context context, String file, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }


    public static Set<String> getStringSet(Context context, String file, String key, Set<String> defValue) {
        SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        // The returned set may be the stored instance itself; copy it before modifying.
        return preferences.getStringSet(key, defValue);
    }


    public static Set<String> getStringSet(Context context, String file, String key) {
        // Default null rather than an empty set.
        return getStringSet(context, file, key, null);
    }

    public static void putStringSet(Context context, String file, String key, Set<String> value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putStringSet(key, value);
        editor.apply();
    }


    /**
     * Removes every key in the named file, including those written outside this class.
     */
    public static void clear(Context context, String file) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Removing an absent key changes nothing.
     */
    public static void remove(Context context, String file, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * @param keyNameValueObject key-value参数键值对集合
     */
    @SuppressWarnings("unchecked")
    public static void putAll(Context context, String sharedPreference, Map<String, Object> keyNameValueObject) throws KeyCharacterMap.UnavailableException {
        SharedPreferences.Editor editor = context.getSharedPreferences(sharedPreference, Context.MODE_PRIVATE).edit();
        // Values are type-tested in the order Boolean, String, Integer, Long, Float, Set, so an
        // Integer goes through putInt and must be read back with getInt.
        Iterator<String> iterator = keyNameValueObject.keySet().iterator();
        while (iterator.hasNext()) {
            String keyName = iterator.next();
            Object param = keyNameValueObject.get(keyName);
            if (param instanceof Boolean) {
                editor.putBoolean(keyName, (Boolean) param);
            } else if (param instanceof String) {
                editor.putString(keyName, (String) param);
            } else if (param instanceof Integer) {
                editor.putInt(keyName, (Integer) param);
            } else if (param instanceof Long) {
                editor.putLong(keyName, (Long) param);
            } else if (param instanceof Float) {
                editor.putFloat(keyName, (Float) param);
            } else if (param instanceof Set) {
                // Unchecked cast: set elements are taken to be strings.
                editor.putStringSet(keyName, (Set<String>) param);
            } else {
                // A null value or any other type throws here before apply runs, so none of the
                // map's entries are saved, not even ones already put on the editor; the exception
                // type is unchecked, so callers need not catch it.
                throw new KeyCharacterMap.UnavailableException("unvalid param:keyValue");
            }
        }
        editor.apply();
    }

}
