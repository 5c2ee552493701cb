/*
 * Runs work on the Android main looper through one shared static Handler. initMainHandler creates
 * it, and destroy cancels its pending callbacks and drops it. The posting methods recreate it when
 * it is null, so posting after destroy still works. createMainHandler, release, post, postDelayed,
 * removeCallbacks and remove only forward to other methods. runOnMainThread posts even when called
 * on the main thread, so the runnable runs later, not inline.
 */
package app.util;

public class MainThreadUtil {
    public static final String TAG = "AndroidUtil";
    /**
     * Public, static and shared by all callers. It is null before initMainHandler or after
     * destroy.
     */
    public static android.os.Handler mainHandler;
    public static void initMainHandler() {
        mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    }

    public static void destroy() {
        if (mainHandler != null) {
            // Passing null removes every pending callback and message on this handler, so all work
            // posted through it is cancelled.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
    }
    public static boolean isMainThread() {
        // myLooper is null on a thread without a looper, and equals then returns false.
        return android.os.Looper.getMainLooper().equals(android.os.Looper.myLooper());
    }

    public static android.os.Handler getMainHandler() {
        return mainHandler;
    }

    public static void runOnMainThread(Runnable runnable) {
        // The field is read once into a local variable, so the post uses one Handler instance even
        // if the field changes meanwhile.
        android.os.Handler handler = mainHandler;
        if (handler == null){
            LogUtil.info(TAG,"main handler is null,recreate main handler");
            // Lazy recreation is logged at info level and stores the new handler for later calls.
            mainHandler = handler = new android.os.Handler(android.os.Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    public static void postToMainThread(Runnable runnable) {
        android.os.Handler handler = mainHandler;
        if (handler == null){
            LogUtil.info(TAG,"main handler is null,recreate main handler");
            mainHandler = handler = new android.os.Handler(android.os.Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    public static void postToMainThreadDelayed(Runnable runnable, long delayMillis) {
        android.os.Handler handler = mainHandler;
        if (handler == null){
            LogUtil.info(TAG,"main handler is null,recreate main handler");
            mainHandler = handler = new android.os.Handler(android.os.Looper.getMainLooper());
        }
        // The delay is in milliseconds. Zero or a negative value queues the runnable as soon as
        // possible.
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeFromMainThread(Runnable runnable) {
        // With no handler there is nothing to remove, because destroy already cleared what was
        // pending.
        if (mainHandler!=null){
            getMainHandler().removeCallbacks(runnable);
        }
    }

    public static void createMainHandler() {
        initMainHandler();
    }

    public static void release() {
        destroy();
    }

    public static void post(Runnable runnable) {
        postToMainThread(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        postToMainThreadDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        removeFromMainThread(runnable);
    }

    public static void remove(Runnable runnable) {
        removeFromMainThread(runnable);
    }
}
