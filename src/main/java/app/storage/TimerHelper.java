/*
 * Turns RxJava's Observable.interval and Observable.timer into timers that report to a
 * TimerListener, and returns a TimerTask2 that holds the subscription. Each start method builds a
 * stream, delivers its events on the main thread or a given scheduler, and forwards subscribe,
 * tick, error and completion to the listener, skipping each call when the listener is null. The
 * variants differ in how the stream ends: after a fixed number of ticks, as a countdown, after a
 * time window, after one delayed emission, or never. A caller stops a timer with cancel or
 * cancelQuietly on the returned task.
 */
package app.storage;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TimerHelper {

    /**
     * Wraps the Disposable of one running timer. Disposing it stops further callbacks to the
     * listener.
     */
    public static class TimerTask2 {

        public Disposable disposable;

        public TimerTask2(Disposable disposable) {
            this.disposable = disposable;
        }

        /**
         * Disposing a finished or already disposed timer has no effect, so cancel may be called
         * more than once.
         */
        public void cancel() {
            disposable.dispose();
        }

        /**
         * Also true after the timer completes or fails, because the subscriber marks itself
         * disposed when it terminates, not only after cancel.
         */
        public boolean isCancelled() {
            return disposable.isDisposed();
        }
    }

    /**
     * onTick receives the value the stream emits. Depending on the start method, that is a tick
     * index, a remaining count or the timer's 0, not a time in milliseconds.
     */
    public interface TimerListener {

        void onTick(Long millis);

        void onComplete();

        void onError(Throwable e);

        void onSubscribe(Disposable d);
    }

    /**
     * Adds no methods and only redeclares three inherited ones, so any TimerListener
     * implementation fits it apart from the type name.
     */
    public interface CountdownListener extends TimerListener {
        @Override
        void onTick(Long millis);

        @Override
        void onError(Throwable e);

        @Override
        void onSubscribe(Disposable d);
    }

    /**
     * Like CountdownListener, this adds nothing to TimerListener beyond redeclaring two methods.
     */
    public interface SafeTimerListener extends TimerListener {
        @Override
        void onError(Throwable e);

        @Override
        void onSubscribe(Disposable d);
    }

    /**
     * Counts down from count to 1. interval emits 0, 1, 2 and so on; take(count + 1) keeps ticks 0
     * to count; map turns tick t into count − t; and the filter drops the final 0. For count = 3,
     * onTick receives 3, 2 and 1 at delay, delay + millis and delay + 2·millis, and onComplete
     * comes at delay + 3·millis, when the dropped 0 arrives. With count 0 there are no ticks, and
     * the timer just completes after delay.
     */
    public static TimerTask2 startCountdown(long delay, long millis, int count,
                                            final TimerListener listener) {
        // The filter runs before observeOn, so the dropped 0 never reaches the delivery thread.
        // Only the remaining values and the terminal events are posted there.
        Disposable disposable = Observable.interval(delay, millis, TimeUnit.MILLISECONDS)
                .take(count + 1)
                .map(tick -> count - tick)
                .filter(TimerHelper::isPositive)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tick -> {
                            // Each callback checks the listener on its own. With a null listener
                            // the timer still runs and can be cancelled through the returned task.
                            if (listener != null) {
                                listener.onTick(tick);
                            }
                        },
                        throwable -> {
                            if (listener != null) {
                                listener.onError(throwable);
                            }
                        },
                        () -> {
                            if (listener != null) {
                                listener.onComplete();
                            }
                        },
                        d -> {
                            // This callback runs synchronously inside subscribe on the calling
                            // thread, before the TimerTask2 is built. The listener therefore
                            // receives the same Disposable that the task will wrap.
                            if (listener != null) {
                                listener.onSubscribe(d);
                            }
                        });
        return new TimerTask2(disposable);
    }

    /**
     * This is the countdown filter. It keeps strictly positive values, which removes the trailing
     * 0 of the countdown.
     */
    public static boolean isPositive(Long value) {
        return value > 0L;
    }

    public static void onCountdownSubscribe(TimerListener listener, Disposable disposable) {
    }

    public static void onCountdownError(TimerListener listener, Throwable throwable) {
    }

    /**
     * Cancels a timer that may be null. The caller's reference is left unchanged.
     */
    public static void cancelQuietly(@Nullable TimerTask2 timerTask) {
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * Emits tick indexes 0 to count − 1, the first after delay ms and each next one millis ms
     * later, then completes right after the last tick. For count = 3, onTick gets 0, 1 and 2, and
     * onComplete follows tick 2. With count 0, take completes at once without any tick.
     */
    public static TimerTask2 startInterval(long delay, long millis, int count,
                                           final TimerListener listener) {
        Disposable disposable = Observable.interval(delay, millis, TimeUnit.MILLISECONDS)
                .take(count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tick -> {
                            if (listener != null) {
                                listener.onTick(tick);
                            }
                        },
                        throwable -> {
                            if (listener != null) {
                                listener.onError(throwable);
                            }
                        },
                        () -> {
                            if (listener != null) {
                                listener.onComplete();
                            }
                        },
                        d -> {
                            if (listener != null) {
                                listener.onSubscribe(d);
                            }
                        });
        return new TimerTask2(disposable);
    }

    public static void onIntervalSubscribe(TimerListener listener, Disposable disposable) {
    }

    public static void onIntervalError(TimerListener listener, Throwable throwable) {
    }

    /**
     * Works like startInterval, except that callbacks run on the given scheduler instead of the
     * main thread.
     */
    public static TimerTask2 startIntervalOn(long delay, long millis, int count,
                                             Scheduler scheduler, final TimerListener listener) {
        Disposable disposable = Observable.interval(delay, millis, TimeUnit.MILLISECONDS)
                .take(count)
                .observeOn(scheduler)
                .subscribe(
                        tick -> {
                            if (listener != null) {
                                listener.onTick(tick);
                            }
                        },
                        throwable -> {
                            if (listener != null) {
                                listener.onError(throwable);
                            }
                        },
                        () -> {
                            if (listener != null) {
                                listener.onComplete();
                            }
                        },
                        d -> {
                            if (listener != null) {
                                listener.onSubscribe(d);
                            }
                        });
        return new TimerTask2(disposable);
    }

    public static void onRepeatSubscribe(TimerListener listener, Disposable disposable) {
    }

    public static void onRepeatError(TimerListener listener, Throwable throwable) {
    }

    /**
     * Ticks like startInterval but ends by time: take(duration, ms) completes duration ms after
     * subscription, however many ticks have arrived. With delay 0, millis 1000 and duration 3500,
     * ticks 0 to 3 arrive at about 0, 1000, 2000 and 3000 ms, and onComplete comes near 3500 ms.
     */
    public static TimerTask2 startIntervalFor(long delay, long millis, long duration,
                                              final TimerListener listener) {
        Disposable disposable = Observable.interval(delay, millis, TimeUnit.MILLISECONDS)
                .take(duration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tick -> {
                            if (listener != null) {
                                listener.onTick(tick);
                            }
                        },
                        throwable -> {
                            if (listener != null) {
                                listener.onError(throwable);
                            }
                        },
                        () -> {
                            if (listener != null) {
                                listener.onComplete();
                            }
                        },
                        d -> {
                            if (listener != null) {
                                listener.onSubscribe(d);
                            }
                        });
        return new TimerTask2(disposable);
    }

    public static void onStepSubscribe(TimerListener listener, Disposable disposable) {
    }

    public static void onStepError(TimerListener listener, Throwable throwable) {
    }

    /**
     * interval on its own never completes. Ticks 0, 1, 2 and so on continue until the returned
     * task is cancelled, and this stream only ends by cancel or error.
     */
    public static TimerTask2 startIntervalUnbounded(long delay, long millis,
                                                    final TimerListener listener) {
        Disposable disposable = Observable.interval(delay, millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tick -> {
                            if (listener != null) {
                                listener.onTick(tick);
                            }
                        },
                        throwable -> {
                            if (listener != null) {
                                listener.onError(throwable);
                            }
                        },
                        () -> {
                            if (listener != null) {
                                listener.onComplete();
                            }
                        },
                        d -> {
                            if (listener != null) {
                                listener.onSubscribe(d);
                            }
                        });
        return new TimerTask2(disposable);
    }

    public static void onTickSubscribe(TimerListener listener, Disposable disposable) {
    }

    public static void onTickError(TimerListener listener, Throwable throwable) {
    }

    /**
     * Observable.timer emits a single 0 after delay ms and then completes. The listener therefore
     * gets onTick(0), followed directly by onComplete, both on the main thread.
     */
    public static TimerTask2 startDelay(long delay, final TimerListener listener) {
        Disposable disposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tick -> {
                            if (listener != null) {
                                listener.onTick(tick);
                            }
                        },
                        throwable -> {
                            if (listener != null) {
                                listener.onError(throwable);
                            }
                        },
                        () -> {
                            if (listener != null) {
                                listener.onComplete();
                            }
                        },
                        d -> {
                            if (listener != null) {
                                listener.onSubscribe(d);
                            }
                        });
        return new TimerTask2(disposable);
    }

    /**
     * Runs action once on the main thread after delay ms, as startDelay with a listener that acts
     * on completion only.
     */
    public static TimerTask2 startDelay(long delay, final Runnable action) {
        return startDelay(delay, new TimerListener() {
            @Override
            public void onTick(Long millis) {
            }

            @Override
            public void onComplete() {
                // With a null action the timer still fires after delay but runs nothing.
                if (action != null) {
                    action.run();
                }
            }

            // Errors are dropped here, so with this overload the caller gets no signal if the
            // timer fails.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }

    public static void onDelaySubscribe(TimerListener listener, Disposable disposable) {
    }

    public static void onDelayError(TimerListener listener, Throwable throwable) {
    }

    /**
     * A single-shot timer like startDelay, but callbacks go to the given scheduler instead of the
     * main thread.
     */
    public static TimerTask2 startDelayOn(long delay, Scheduler scheduler,
                                          final TimerListener listener) {
        Disposable disposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(scheduler)
                .subscribe(
                        tick -> {
                            if (listener != null) {
                                listener.onTick(tick);
                            }
                        },
                        throwable -> {
                            if (listener != null) {
                                listener.onError(throwable);
                            }
                        },
                        () -> {
                            if (listener != null) {
                                listener.onComplete();
                            }
                        },
                        d -> {
                            if (listener != null) {
                                listener.onSubscribe(d);
                            }
                        });
        return new TimerTask2(disposable);
    }

    public static void onTimerSubscribe(TimerListener listener, Disposable disposable) {
    }

    public static void onTimerError(TimerListener listener, Throwable throwable) {
    }
}
