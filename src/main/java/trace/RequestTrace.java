package trace;

import android.util.Log;

import device.task.PrioritizedTask;

/** Notes in the log what became of each queued device request. */
public final class RequestTrace {
    private static final String TAG = "RequestTrace";

    private RequestTrace() {
    }

    public static void onExecuted(PrioritizedTask<?> task, long startTime, long endTime) {
        Log.d(TAG, task.name() + " done in " + (endTime - startTime) + " ms");
    }

    public static void onDisposed(PrioritizedTask<?> task) {
        Log.d(TAG, task.name() + " disposed before it ran");
    }

    public static void onCancelled(PrioritizedTask<?> task) {
        Log.d(TAG, task.name() + " cancelled");
    }

    /** The bytes a request sent or received; way is "SEND" or "RECV". */
    public static void logData(Object request, byte[] data, String way) {
        Log.d(TAG, request + " " + way + " " + (data == null ? 0 : data.length) + " bytes");
    }

    public static void logError(Object request, Throwable error, String way) {
        Log.w(TAG, request + " " + way + " failed: " + error);
    }
}
