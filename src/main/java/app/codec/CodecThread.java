package app.codec;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The looper thread of one codec: its handler receives the codec's async callbacks. A task set
 * before start() runs on this thread once its looper is ready; awaitTask() blocks until that task
 * has finished (or at once when there is none).
 */
public class CodecThread extends HandlerThread {

    /** Runs once on this thread before any message; null for none. */
    public volatile Runnable task;

    private final Object taskLock = new Object();
    private boolean taskDone;
    private volatile Handler handler;

    public CodecThread(String name) {
        super(name);
    }

    @Override
    protected void onLooperPrepared() {
        handler = new Handler(getLooper());
        try {
            Runnable r = task;
            if (r != null) {
                r.run();
            }
        } finally {
            synchronized (taskLock) {
                taskDone = true;
                taskLock.notifyAll();
            }
        }
    }

    /** Blocks the caller until the task has run on this thread. */
    public void awaitTask() {
        synchronized (taskLock) {
            while (!taskDone && isAlive()) {
                try {
                    taskLock.wait(100);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** The handler of this thread's looper; waits for the looper when the thread has just started. */
    public Handler getHandler() {
        Handler h = handler;
        if (h == null) {
            h = new Handler(getLooper());
            handler = h;
        }
        return h;
    }
}
