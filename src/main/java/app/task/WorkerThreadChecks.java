/*
 * Holds a static notifyWork that takes a WorkerCallback and is marked for worker-thread callers.
 */
package app.task;

import androidx.annotation.WorkerThread;

public final class WorkerThreadChecks {
    @WorkerThread
    public static void notifyWork(WorkerCallback callback) {
    }
}
