/*
 * Reports whether the video player is being entered for the first time, using a marker key in the
 * PlayerUtils preferences.
 */
package app.player2;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

/**
 * 用于处理首次进入逻辑
 */
public class FirstStartHelper {

    public static final String PREFS_NAME = "PlayerUtils";

    public static boolean isFirstStart() {
        SharedPreferences preferences = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Only the key's presence counts: the first call writes it and returns true, and later
        // calls return false, because apply updates the in-memory map immediately.
        if (preferences.contains("isFirstStartVideo")) {
            return false;
        }
        preferences.edit().putString("isFirstStartVideo", "").apply();
        return true;
    }
}
