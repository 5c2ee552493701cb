/*
 * Static helpers over SharedPreferences. Each call looks up the named preferences in MODE_PRIVATE,
 * then reads a key, or edits and applies the change. Readers ending in 2 take a default from the
 * caller, and those ending in 3 pass 0, 0L, 0.0F, false or null to them. putAll writes a
 * mixed-type map through one editor, while removePref and clearPrefs delete one key or all keys of
 * the file.
 */
package ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyCharacterMap;

import java.util.Map;
import java.util.Set;

public class PrefsUtil {

	public static int getInt3(Context ctx, String prefsName, String prefsKey) {
		return getInt2(ctx, prefsName, prefsKey, 0);
	}

	public static long getLong3(Context ctx, String prefsName, String prefsKey) {
		return getLong2(ctx, prefsName, prefsKey, 0L);
	}

	/**
	 * Returns null when the key is absent, so callers must check.
	 */
	public static String getString3(Context ctx, String prefsName, String prefsKey) {
		return getString2(ctx, prefsName, prefsKey, null);
	}

	public static void putInt(Context ctx,
	                          String prefsName,
	                          String prefsKey,
	                          int prefsValue) {
		SharedPreferences prefs =
				ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(prefsKey, prefsValue);
		// apply updates memory at once and writes to disk in the background, so a read right after
		// already sees the new value.
		editor.apply();
	}

	public static void putLong(Context ctx,
	                           String prefsName,
	                           String prefsKey,
	                           long prefsValue) {
		SharedPreferences prefs =
				ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(prefsKey, prefsValue);
		editor.apply();
	}

	public static void putString(Context ctx,
	                             String prefsName,
	                             String prefsKey,
	                             String prefsValue) {
		SharedPreferences prefs =
				ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(prefsKey, prefsValue);
		editor.apply();
	}

	/**
	 * Null when the key is absent.
	 */
	public static Set<String> getStringSet3(Context context, String prefsName, String prefsKey) {
		return getStringSet2(context, prefsName, prefsKey, null);
	}

	public static Set<String> getStringSet2(Context context, String prefsName, String prefsKey,
	                                        Set<String> defaultValue) {
		SharedPreferences prefs =
				context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return prefs.getStringSet(prefsKey, defaultValue);
	}

	public static void putStringSet(Context context, String prefsName, String prefsKey,
	                                Set<String> prefsValue) {
		SharedPreferences prefs =
				context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putStringSet(prefsKey, prefsValue);
		editor.apply();

	}

	/**
	 * Removes one key; a missing key leaves the preferences unchanged.
	 */
	public static void removePref(Context ctx, String prefsName, String prefsKey) {
		SharedPreferences prefs =
				ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(prefsKey);
		editor.apply();
	}

	/**
	 * Reading a key stored as another type, e.g. a long read as int, throws ClassCastException
	 * instead of returning the default.
	 */
	public static int getInt2(Context ctx, String prefsName, String prefsKey, int defaultValue) {
		SharedPreferences prefs =
				ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return prefs.getInt(prefsKey, defaultValue);
	}

	public static long getLong2(Context ctx,
	                            String prefsName,
	                            String prefsKey,
	                            long defaultValue) {
		SharedPreferences prefs =
				ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return prefs.getLong(prefsKey, defaultValue);
	}

	public static String getString2(Context ctx,
	                                String prefsName,
	                                String prefsKey,
	                                String defaultValue) {
		SharedPreferences prefs =
				ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return prefs.getString(prefsKey, defaultValue);
	}

	/**
	 * Removes every key in the named preferences, not the file itself.
	 */
	public static void clearPrefs(Context ctx, String prefsName) {
		SharedPreferences prefs =
				ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.apply();
	}

	public static void putBoolean(Context ctx, String prefsName, String prefsKey,
	                              boolean prefsValue) {
		SharedPreferences prefs =
				ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(prefsKey, prefsValue);
		editor.apply();
	}

	/**
	 * False when the key is absent.
	 */
	public static boolean getBoolean3(Context ctx, String prefsName, String prefsKey) {
		return getBoolean2(ctx, prefsName, prefsKey, false);
	}

	public static boolean getBoolean2(Context ctx, String prefsName, String prefsKey,
	                                  boolean defaultValue) {
		SharedPreferences prefs =
				ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return prefs.getBoolean(prefsKey, defaultValue);
	}

	public static float getFloat3(Context context, String prefsName, String prefsKey) {
		return getFloat2(context, prefsName, prefsKey, 0.0F);
	}

	public static float getFloat2(Context context, String prefsName, String prefsKey, float defaultValue) {
		SharedPreferences prefs =
				context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		return prefs.getFloat(prefsKey, defaultValue);
	}

	public static void putFloat(Context context, String prefsName, String prefsKey, float prefsValue) {
		SharedPreferences prefs =
				context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putFloat(prefsKey, prefsValue);
		editor.apply();
	}

	/**
	 * Puts each entry by its runtime type: Boolean, String, Integer, Long, Float, or Set, stored
	 * as a string set. A null value or any other type throws UnavailableException before apply
	 * runs, so nothing from the map is saved, including entries already put. Example: {a: 1, b:
	 * 2.5} throws on b, a Double, and a is not saved either.
	 */
	@SuppressWarnings("unchecked")
	public static void putAll(Context ctx,
	                          String prefsName,
	                          Map<String, Object> map) throws KeyCharacterMap.UnavailableException {
		SharedPreferences prefs =
				ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		Set<String> keys = map.keySet();
		for (String key : keys) {
			Object keyValue = map.get(key);
			if (keyValue instanceof Boolean) {
				editor.putBoolean(key, (boolean) keyValue);
			} else if (keyValue instanceof String) {
				editor.putString(key, (String) keyValue);
			} else if (keyValue instanceof Integer) {
				editor.putInt(key, (Integer) keyValue);
			} else if (keyValue instanceof Long) {
				editor.putLong(key, (Long) keyValue);
			} else if (keyValue instanceof Float) {
				editor.putFloat(key, (Float) keyValue);
			} else if (keyValue instanceof Set) {
				editor.putStringSet(key, (Set<String>) keyValue);
			} else {
				throw new KeyCharacterMap.UnavailableException("unvalid param:keyValue");
			}
		}
		editor.apply();
	}
}
