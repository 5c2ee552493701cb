/*
 * Lazily creates one process-wide wrapper around the private SP_SAVE_LIVE preferences file,
 * storing booleans directly and AuthData as Gson JSON. Writes use apply, so they return before
 * reaching disk. Failed reads fall back to the caller's default.
 */
package app.live;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dorratec.accountcore.data.me.remote.AccountManager;

import appcontext.AppContextHolder;

public class LivePrefs {
    public static final String PREFS_NAME = "SP_SAVE_LIVE";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile LivePrefs instance;

    public final SharedPreferences prefs;

    public LivePrefs(Context ctx, String fileName) {
        prefs = ctx.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static LivePrefs getInstance() {
        if (instance == null) {
            synchronized (LivePrefs.class) {
                if (instance == null) {
                    instance = new LivePrefs(AppContextHolder.get().getContext(), PREFS_NAME);
                }
            }
        }
        return instance;
    }

    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    public boolean getBoolean(String key, Boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public AccountManager.AuthData getAuthData(String key, AccountManager.AuthData defaultValue) {

        try {
            AccountManager.AuthData result = null;
            Gson gson = new Gson();

            String strJson = prefs.getString(key, "");

            if (!strJson.equals("") && strJson.length() > 0) {
                // The Gson target type is taken from defaultValue at runtime, so defaultValue must
                // be non-null when a value is stored; a null default throws NullPointerException
                // here, which the catch turns into returning that null.
                result = gson.fromJson(strJson, defaultValue.getClass());
            } else {
                // A missing key and a stored empty string both return defaultValue.
                return defaultValue;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public void putBoolean(String key, Boolean value) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putAuthData(String key, AccountManager.AuthData value) {

        SharedPreferences.Editor editor = prefs.edit();
        // If toJson throws, the error is printed and apply still runs with no change for key, so
        // any older value stays.
        try {
            Gson gson = new Gson();
            editor.putString(key, gson.toJson(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();

    }
}
