package camera;

import android.util.Log;

/**
 * Logs the exceptions that the camera and recording code catches, with the message built for them.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    /** Logs the message (a String or a StringBuilder the caller filled) with the exception. */
    public static void log(Throwable e, CharSequence message) {
        Log.e(TAG, String.valueOf(message), e);
    }

    public static void error(Throwable e, String message) {
        Log.e(TAG, message, e);
    }
}
