package app.codec;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import recorder.listener.RecorderLogger;

/**
 * Hands a codec's listener calls to the main thread, and its errors to the listener's log.
 */
public final class CodecDispatcher {

    private static volatile Handler mainHandler;

    private CodecDispatcher() {
    }

    private static Handler handler() {
        Handler h = mainHandler;
        if (h == null) {
            h = new Handler(Looper.getMainLooper());
            mainHandler = h;
        }
        return h;
    }

    /** Runs r on the main thread. */
    public static void post(Runnable r) {
        handler().post(r);
    }

    /** Runs r on the main thread when there is a listener to hear it; else drops it. */
    public static void postToListener(Runnable r, RecorderLogger listener) {
        if (listener == null) {
            return;
        }
        post(r);
    }

    /** Tells the listener (if any) of the error, with its code, at error level. */
    public static void dispatchError(String msg, Throwable t, int code, RecorderLogger listener) {
        if (listener == null) {
            return;
        }
        listener.log(msg + " (code " + code + ")", t, Log.ERROR);
    }
}
