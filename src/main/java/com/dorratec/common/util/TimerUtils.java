package com.dorratec.common.util;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * One-shot timers whose callbacks run on the main thread; see {@link CommonUtilHelper}. An
 * observer hears the single tick (0) and then the completion.
 */
public final class TimerUtils {
    private TimerUtils() {
    }

    /** An RxJava observer of the tick. */
    public interface TimerObserver extends Observer<Long> {
    }

    /** Stops a timer started by {@link #schedule}. */
    public static final class ScheduledTask extends Handle {
        ScheduledTask(Disposable disposable) {
            super(disposable);
        }
    }

    /** Stops a timer started by {@link #startTimer}. */
    public static final class TimerHandle extends Handle {
        TimerHandle(Disposable disposable) {
            super(disposable);
        }
    }

    abstract static class Handle implements Disposable {
        private final Disposable disposable;

        Handle(Disposable disposable) {
            this.disposable = disposable;
        }

        @Override
        public void dispose() {
            disposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposable.isDisposed();
        }
    }

    private static Disposable once(long delayMillis, Observer<Long> observer) {
        return CommonUtilHelper.subscribe(io.reactivex.Observable.timer(delayMillis, java.util.concurrent.TimeUnit.MILLISECONDS), observer);
    }

    public static ScheduledTask schedule(long delayMillis, TimerObserver observer) {
        return new ScheduledTask(once(delayMillis, observer));
    }

    /** Runs the action on the main thread after the delay. */
    public static ScheduledTask schedule(long delayMillis, Runnable action) {
        return new ScheduledTask(CommonUtilHelper.schedule(delayMillis, action));
    }

    /** Runs the action after the delay unless the owner has been destroyed by then. */
    public static ScheduledTask schedule(long delayMillis, LifecycleOwner owner, Runnable action) {
        return new ScheduledTask(CommonUtilHelper.schedule(delayMillis, owner, action));
    }

    public static TimerHandle startTimer(long delayMillis, TimerObserver observer) {
        return new TimerHandle(once(delayMillis, observer));
    }

    public static void cancel(Disposable task) {
        CommonUtilHelper.cancel(task);
    }

    public static void cancelTimer(Disposable task) {
        CommonUtilHelper.cancel(task);
    }
}
