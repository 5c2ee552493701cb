/*
 * Callbacks for a finished byte result or an error. Both run on a worker thread, so UI updates
 * need a switch to the main thread.
 */
package app.frame;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

public interface ResultListener {

    @WorkerThread
    void onData(@NonNull byte[] data);

    @WorkerThread
    void onError(@Nullable String msg, @Nullable Throwable error, int code);

}
