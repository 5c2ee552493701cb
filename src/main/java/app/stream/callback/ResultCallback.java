/*
 * Worker-thread callbacks: onError reports a failure where the message and cause may be null, plus
 * an int id, and onData passes non-null bytes.
 */
package app.stream.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

public interface ResultCallback {

    @WorkerThread
    void onError(@Nullable String errorStatement, @Nullable Throwable e, int signalId);

    @WorkerThread
    void onData(@NonNull byte[] dataToUpload);
}
