package timer;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Repeating timers on the main thread: interval() ticks after a delay and then every period (a
 * number of times, or until disposed), calling the observer with the tick count 0, 1, 2...
 */
public final class RxTimer {

    private RxTimer() {
    }

    /** A tick observer: onSubscribe, onTick for each tick, onComplete after the last. */
    public interface TimerObserver {
        void onTick(Long tick);

        void onError(Throwable throwable);

        void onSubscribe(Disposable d);

        void onComplete();
    }

    /** The same observer under the name some callers use. */
    public interface TickObserver extends TimerObserver {
    }

    /** The same observer under the name some callers use. */
    public interface TickListener extends TimerObserver {
    }

    /** A running timer; dispose() stops it. */
    public static final class ScheduledTask {
        @Nullable
        private Disposable disposable;
        private boolean disposed;

        public synchronized void dispose() {
            disposed = true;
            if (disposable != null) {
                disposable.dispose();
            }
        }

        public synchronized boolean isDisposed() {
            return disposed;
        }

        synchronized void attach(Disposable d) {
            disposable = d;
            if (disposed) {
                d.dispose();
            }
        }
    }

    /** Ticks after delayMs, then every periodMs, until disposed. */
    public static ScheduledTask interval(long delayMs, long periodMs, TimerObserver observer) {
        return subscribe(Observable.interval(delayMs, periodMs, TimeUnit.MILLISECONDS), observer);
    }

    /** Ticks count times: after delayMs, then every periodMs; then completes. */
    public static ScheduledTask interval(long delayMs, long periodMs, long count, TimerObserver observer) {
        return subscribe(Observable.intervalRange(0, count, delayMs, periodMs, TimeUnit.MILLISECONDS), observer);
    }

    /** Ticks once after delayMs, then completes. */
    public static ScheduledTask timer(long delayMs, TimerObserver observer) {
        return subscribe(Observable.timer(delayMs, TimeUnit.MILLISECONDS), observer);
    }

    private static ScheduledTask subscribe(Observable<Long> source, TimerObserver observer) {
        ScheduledTask task = new ScheduledTask();
        source.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                task.attach(d);
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Long tick) {
                observer.onTick(tick);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
        return task;
    }

    /** Stops the timer; a null task is ignored. */
    public static void dispose(@Nullable ScheduledTask task) {
        if (task != null) {
            task.dispose();
        }
    }

    public static void cancel(@Nullable ScheduledTask task) {
        dispose(task);
    }
}
