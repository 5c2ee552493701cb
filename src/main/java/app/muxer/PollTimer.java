package app.muxer;

import android.os.Handler;
import android.os.Looper;

/**
 * Passes on rapid actions (seek bar moves, joystick moves) at most once per interval, on the main
 * thread: an action given while one waits takes its place, so only the latest one runs.
 * {@link #cancel()} drops the waiting action.
 */
public final class PollTimer {
    public static final long DEFAULT_INTERVAL_MS = 100;

    private final long intervalMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::runPending;
    private Runnable pending;

    public PollTimer() {
        this(DEFAULT_INTERVAL_MS);
    }

    public PollTimer(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    public void post(Runnable action) {
        synchronized (this) {
            boolean waiting = pending != null;
            pending = action;
            if (waiting) {
                return;
            }
        }
        handler.postDelayed(tick, intervalMs);
    }

    public void submit(Runnable action) {
        post(action);
    }

    public void schedule(Runnable action) {
        post(action);
    }

    public void cancel() {
        synchronized (this) {
            pending = null;
        }
        handler.removeCallbacks(tick);
    }

    private void runPending() {
        Runnable action;
        synchronized (this) {
            action = pending;
            pending = null;
        }
        if (action != null) {
            action.run();
        }
    }
}
