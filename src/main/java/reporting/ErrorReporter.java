package reporting;

import android.util.Log;

/**
 * Reports an error that the device code swallows, with what was being done when it happened
 * (e.g. ending phone control); it is logged, and the caller carries on.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(Throwable error, String action) {
        Log.w(TAG, action, error);
    }
}
