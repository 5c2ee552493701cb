package com.dorratec.common.util;

/** A one-shot timer that runs an action on the main thread; see {@link CommonUtilHelper}. */
public final class RxTimerUtil {
    private RxTimerUtil() {
    }

    /** Stops the timer. */
    public static final class Task extends TimerUtils.Handle {
        Task(io.reactivex.disposables.Disposable disposable) {
            super(disposable);
        }
    }

    public static Task startTimer(long delayMillis, Runnable action) {
        return new Task(CommonUtilHelper.schedule(delayMillis, action));
    }

    public static void cancelTimer(Task task) {
        CommonUtilHelper.cancel(task);
    }
}
