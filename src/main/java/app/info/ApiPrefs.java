/*
 * Keeps one shared ApiPrefs instance that reads and writes two string values, flavors and start
 * time, in the common_api_preference file through PrefsBase helpers. It always uses the
 * application context from AppContextHolder. getInstance2 and InstanceHolder.getInstance return
 * the same eagerly built INSTANCE, and the getters return null when a key was never written.
 */
package app.info;

import android.content.Context;

import appcontext.AppContextHolder;
import base.PrefsBase;

/**
 * <pre>
 *     desc   : 接口数据配置
 * </pre>
 */

public class ApiPrefs extends PrefsBase {
    public static final String PREFS_NAME = "common_api_preference";
    public static final String START_TIME_KEY = "start_time";
    public static final String FLAVORS_KEY = "flavors";

    public static class InstanceHolder {
        public static final ApiPrefs INSTANCE = new ApiPrefs();

        public static ApiPrefs getInstance() {
            return INSTANCE;
        }
    }

    public static ApiPrefs getInstance2() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Looked up on every read and write, so AppContextHolder must already hold the app context
     * before any accessor runs.
     */
    private static Context getContext() {
        return AppContextHolder.getInstance().getAppContext();
    }

    public String getFlavors() {
        return getString(getContext(), PREFS_NAME, FLAVORS_KEY, null);
    }

    public String getStartTime() {
        return getString(getContext(), PREFS_NAME, START_TIME_KEY, null);
    }

    public void setFlavors(String flavors) {
        putString(getContext(), PREFS_NAME, FLAVORS_KEY, flavors);
    }

    public void setStartTime(String startTime) {
        putString(getContext(), PREFS_NAME, START_TIME_KEY, startTime);
    }
}
