/*
 * Answers whether this is the first call since the app's private preferences were created. It does
 * this by checking for a marker key and writing that key on the first call.
 */
package app.player.util;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

public class FirstStartUtils
{
    public static final String PREFS_NAME = "PlayerUtils";

    public static boolean isFirstStart()
    {
        final SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        boolean isFirstStartVideo = prefs.contains("isFirstStartVideo");
        if (isFirstStartVideo)
            return false;

        // Only the key's presence is ever checked, never its value. After this write, later calls
        // return false for as long as the preferences keep the key.
        prefs.edit().putString("isFirstStartVideo", "").apply();

        return true;
    }
}
