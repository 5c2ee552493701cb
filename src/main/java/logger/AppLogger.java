package logger;

import android.util.Log;

/**
 * The app's plain debug log: one message per call under one tag. {@link #enabled} switches it off.
 */
public final class AppLogger {
    public static final String TAG = "AppLogger";

    /** When false, nothing is logged. */
    public static boolean enabled = true;

    private AppLogger() {
    }

    public static void log(String msg) {
        if (enabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        log(msg);
    }
}
