/*
 * Lazily created singleton that stores, once, the time of the first markUpdated call in its own
 * preferences file and lets callers test whether a timestamp comes before that moment.
 */
package app.player2;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

public class VideoFixHelper {

    public static final String PREFS_NAME = "VideoFixHelper";

    public static volatile VideoFixHelper instance;

    public static final String KEY_UPDATE_187 = "update_187";

    public final SharedPreferences prefs;

    public VideoFixHelper() {
        prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully built instance.
     */
    public static VideoFixHelper getInstance() {
        if (instance == null) {
            synchronized (VideoFixHelper.class) {
                if (instance == null) {
                    instance = new VideoFixHelper();
                }
            }
        }
        return instance;
    }

    public void markUpdated() {
        // Only the first call stores a time, and later calls keep the original.
        if (!prefs.contains(KEY_UPDATE_187)) {
            prefs.edit().putLong(KEY_UPDATE_187, System.currentTimeMillis()).apply();
        }
    }

    /**
     * dateAdded must be in the same unit as System.currentTimeMillis; before markUpdated ever
     * runs, the default of -1 makes this false for any non-negative date.
     */
    public boolean isBeforeUpdate(long dateAdded) {
        long updateTime = prefs.getLong(KEY_UPDATE_187, -1);
        return dateAdded < updateTime;
    }
}
