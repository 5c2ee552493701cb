/*
 * Runs callbacks on the Android main thread: post runs the Runnable inline when already there,
 * otherwise queues it on a main-looper Handler.
 */
package app.device.rx;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts callbacks on the main looper.
 */
public class MainThreadPoster {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public synchronized static boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public void clearPending() {
        // A null token matches every pending callback and message, so all queued posts are
        // dropped; inline runs are already done.
        handler.removeCallbacksAndMessages(null);
    }

    public void post(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
