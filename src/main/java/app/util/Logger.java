/*
 * Level-filtered wrapper around android.util.Log: each method prints only when the static level is
 * at or below its own constant. The level starts at 0, so everything prints until setLevel raises
 * it; at 2, for example, warn and error print while debug and info are dropped.
 */
package app.util;

import android.util.Log;

public class Logger {
    public static int level;

    public static final int LEVEL_DEBUG = 0;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_WARN = 2;
    public static final int LEVEL_ERROR = 3;

    public static final int LEVEL_NONE = 4;

    public static void logError(String tag, String message, Exception e) {
        if (level <= LEVEL_NONE) {
            // The message still goes through error, which has its own threshold, while the stack
            // trace prints whenever level is at most LEVEL_NONE.
            error(tag, message);
            if (e != null) {
                e.printStackTrace();
            }
        }
    }

    public static String getExceptionMessage(Exception e) {
        // Null exceptions and exceptions without a message both give an empty string rather than
        // null.
        String msg = "";
        if (e != null) {
            if (e.getMessage() != null)
                msg = e.getMessage();
        }
        return msg;
    }

    public static void debug(String tag, String message) {
        if (level <= LEVEL_DEBUG) {
            Log.d(tag, message);
        }
    }


    public static void error(String tag, String message) {
        if (level <= LEVEL_ERROR) {
            Log.e(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (level <= LEVEL_INFO) {
            Log.i(tag, message);
        }
    }

    public static void setLevel(int level) {
        Logger.level = level;
    }

    public static void warn(String tag, String message) {
        if (level <= LEVEL_WARN) {
            Log.w(tag, message);
        }
    }
}
