package prefs;

import java.util.Set;

import app.storage.AppPrefs;

/**
 * The app-state log records not yet uploaded and the last session start time, as
 * StateLogReporter reads them. They are the same stored values that AppPrefs keeps for
 * AppStateLogger, so both loggers share one store.
 */
public final class StatePreferences {

    public static final class InstanceHolder {
        public static final StatePreferences INSTANCE = new StatePreferences();
    }

    /** The one instance, as the callers that reach it through "Companion" name it. */
    public static final class Companion {
        private Companion() {
        }

        public static StatePreferences getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    private StatePreferences() {
    }

    public Set<String> getStateLogs() {
        return AppPrefs.Holder.INSTANCE.getStateLogs();
    }

    public void setStateLogs(Set<String> logs) {
        AppPrefs.Holder.INSTANCE.setStateLogs(logs);
    }

    /** The start time of the last session, null when none was saved. */
    public String getLastStartTime() {
        return AppPrefs.Holder.INSTANCE.getStartTime();
    }

    public void setLastStartTime(String time) {
        AppPrefs.Holder.INSTANCE.setStartTime(time);
    }
}
