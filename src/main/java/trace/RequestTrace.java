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
}
