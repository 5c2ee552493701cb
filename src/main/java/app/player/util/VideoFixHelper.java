/*
 * A lazily created singleton over private preferences. It records the time of the first
 * markUpdated call and tells whether a given timestamp is earlier than that time.
 */
package app.player.util;

import android.content.Context;
import android.content.SharedPreferences;

import appcontext.AppContextHolder;

public class VideoFixHelper
{
    public static final String UPDATE_KEY = "update_187";
    public static final String PREFS_NAME = "VideoFixHelper";
    /**
     * Volatile, so a thread that skips the lock still sees a fully built instance.
     */
    public static volatile VideoFixHelper instance;
    public final SharedPreferences prefs;

    public VideoFixHelper()
    {
        // The application context must already be set in AppContextHolder before the first
        // getInstance call.
        Context context = AppContextHolder.getInstance().getContext();
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static VideoFixHelper getInstance()
    {
        if (instance == null)
            synchronized (VideoFixHelper.class)
            {
                // Checked again under the lock, so two threads that both passed the first check
                // still create only one instance.
                if (instance == null)
                    instance = new VideoFixHelper();
            }

        return instance;
    }
    
    public void markUpdated()
    {
        // Only the first call stores a time, and later calls keep the original timestamp.
        boolean contains = prefs.contains(UPDATE_KEY);
        if (!contains)
            prefs.edit().putLong(UPDATE_KEY, System.currentTimeMillis()).apply();
    }
    
    public boolean isOlderThanUpdate(long time)
    {
        // Until a time is stored the default is -1, so no non-negative time counts as older. With
        // 1000 stored, 999 gives true and 1000 gives false.
        return time < prefs.getLong(UPDATE_KEY, -1L);
    }
}
