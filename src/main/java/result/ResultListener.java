package result;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

/**
 * Told when a piece of socket work starts, stops, or fails. The interactive (UDP) listeners and
 * the task listeners build on it.
 */
public interface ResultListener {

    @WorkerThread
    void onStart();

    @WorkerThread
    void onStop();

    /**
     * message and error may both be null, so code is the reliable field.
     */
    @WorkerThread
    void onError(@Nullable String message, @Nullable Throwable error, int code);
}
