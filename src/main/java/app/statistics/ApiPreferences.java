/*
 * Reads and writes two strings, a start time and a flavors value, in the preference file named by
 * PREFS_NAME through PreferenceBase's static helpers, passing null as the default when reading. A
 * single instance comes from the nested Holder, and each call fetches the application Context from
 * AppContextHolder rather than keeping one.
 */
package app.statistics;

import android.content.Context;

import app.base.PreferenceBase;
import appcontext.AppContextHolder;

public class ApiPreferences extends PreferenceBase {

    public static final String PREFS_NAME = "common_api_preference";
    public static final String KEY_START_TIME = "start_time";
    public static final String KEY_FLAVORS = "flavors";

    public ApiPreferences() {
    }

    public String getFlavors() {
        return PreferenceBase.getString(getContext(), PREFS_NAME, KEY_FLAVORS, null);
    }

    public String getStartTime() {
        return PreferenceBase.getString(getContext(), PREFS_NAME, KEY_START_TIME, null);
    }

    public static ApiPreferences getInstance() {
        return Holder.getInstance();
    }

    /**
     * The nested class's static field is built when Holder is first used, which for callers of
     * getInstance means the first call creates the shared instance.
     */
    public static class Holder {
        public static final ApiPreferences INSTANCE = new ApiPreferences();
        public static ApiPreferences getInstance() {
            return INSTANCE;
        }
    }

    public static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public void setFlavors(String flavors) {
        PreferenceBase.putString(getContext(), PREFS_NAME, KEY_FLAVORS, flavors);
    }

    public void setStartTime(String time) {
        PreferenceBase.putString(getContext(), PREFS_NAME, KEY_START_TIME, time);
    }
}
