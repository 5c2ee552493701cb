/*
 * Wraps android.util.Log with level filtering. Each call logs only when the shared static level is
 * at or below that call's own level, so raising level through setLevel silences lower-severity
 * calls.
 */
package app.util;

import android.util.Log;

public class LogUtil {

    public static final int LEVEL_DEBUG = 0;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_WARN = 2;
    public static final int LEVEL_ERROR = 3;
    public static final int LEVEL_EXCEPTION = 4;

    /**
     * A static int starts at 0 (LEVEL_DEBUG), so every call logs until setLevel changes it. At
     * level 3, only error and exception output remains.
     */
    public static int level;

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

    public static void exception(String tag, String message, Exception userMessage) {
        if (level <= LEVEL_EXCEPTION) {
            // Going through error applies a second check. At level 4 the outer test passes but
            // error's level <= 3 test fails, so only the stack trace is printed.
            error(tag, message);
            if (userMessage!=null){
                // printStackTrace writes to standard error, not through Log, and does not use tag.
                userMessage.printStackTrace();
            }
        }
    }

    public static String exceptionMessage(Exception e){
        // Never returns null: a null exception or a null message gives an empty string.
        if (e!=null&&e.getMessage()!=null){
            return e.getMessage();
        }else {
            return "";
        }
    }

    public static void info(String tag, String message) {
        if (level <= LEVEL_INFO) {
            Log.i(tag, message);
        }
    }

    public static void setLevel(int value) {
        level = value;
    }

    public static void warn(String tag, String message) {
        if (level <= LEVEL_WARN) {
            Log.w(tag, message);
        }
    }
}
