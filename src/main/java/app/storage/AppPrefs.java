package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import appcontext.AppContextHolder;

/**
 * The app's own stored values: the app-state log records not yet uploaded (AppStateLogger) and the
 * start time of the running session. One instance, Holder.INSTANCE.
 */
public final class AppPrefs {
    public static final String PREFS_NAME = "app_prefs";
    public static final String KEY_STATE_LOGS = "state_logs";
    public static final String KEY_START_TIME = "start_time";

    public static final class Holder {
        public static final AppPrefs INSTANCE = new AppPrefs();

        private Holder() {
        }
    }

    private AppPrefs() {
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The stored records; an empty set when there are none. Callers change a copy, not this set. */
    public Set<String> getStateLogs() {
        return prefs().getStringSet(KEY_STATE_LOGS, new HashSet<>());
    }

    public void setStateLogs(Set<String> logs) {
        prefs().edit().putStringSet(KEY_STATE_LOGS, logs).apply();
    }

    /** The session's start time, null when none was saved. */
    public String getStartTime() {
        return prefs().getString(KEY_START_TIME, null);
    }

    public void setStartTime(String time) {
        prefs().edit().putString(KEY_START_TIME, time).apply();
    }
}
