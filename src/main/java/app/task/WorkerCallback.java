/*
 * A ResultListener that adds notifyWork, which is marked to be called on a worker thread.
 */
package app.task;

import androidx.annotation.WorkerThread;

import result.ResultListener;

public interface WorkerCallback extends ResultListener {
    @WorkerThread
    void notifyWork();
}
