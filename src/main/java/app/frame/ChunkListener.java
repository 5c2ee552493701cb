/*
 * Adds per-chunk delivery, with total and index, to the worker-thread result callbacks.
 */
package app.frame;

import androidx.annotation.WorkerThread;

public interface ChunkListener extends ResultListener {

    @WorkerThread
    void onChunk(int total, int index, byte[] chunk);

}
