/*
 * Runs a Runnable on the Android main thread, inline when the caller is already there, and
 * otherwise posted to a Handler bound to the main Looper.
 */
package app.control;

import android.os.Handler;
import android.os.Looper;

public class MainThreadRunner {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void cancelPending() {
        // A null token removes every pending callback and message on this handler, not only the
        // ones queued by runOnMainThread.
        this.handler.removeCallbacksAndMessages(null);
    }

    public void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            this.handler.post(runnable);
        }
    }

    public static synchronized boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }
}
