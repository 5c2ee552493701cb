package util;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class RecordGuard {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RecordGuard() {
    }

    /** At once on the main thread, else posted to it. */
    public static void runOnMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }
}
