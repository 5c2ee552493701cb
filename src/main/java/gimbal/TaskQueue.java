package gimbal;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the gimbal's event callbacks one after another on the main thread, in the order posted.
 * clear() drops the ones not yet run (after a disconnect).
 */
public final class TaskQueue {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object token = new Object();

    public void post(Runnable task) {
        handler.postAtTime(task, token, android.os.SystemClock.uptimeMillis());
    }

    public void clear() {
        handler.removeCallbacksAndMessages(token);
    }
}
