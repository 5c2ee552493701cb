/*
 * Schedules periodic or one-shot ticks with RxJava interval and timer streams counted in
 * milliseconds, and forwards each tick, error, completion and subscription to an optional
 * TimerListener. Each factory builds a stream, moves delivery to the Android main thread or to a
 * caller's scheduler, subscribes at once, and wraps the resulting Disposable in a TimerTask2 that
 * stops the timer. With a null listener the timer still runs, but every callback is skipped.
 */
package app.core;

import androidx.annotation.Nullable;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class Timers {

    // Emits countingFrom - 1 down to 1, one value per period, then completes
    public static TimerTask2 countdown(
            long initialDelay,
            long period,
            int countingFrom,
            TimerListener listener
    ){
        // Interval yields 0 to countingFrom, which map turns into countingFrom down to 0, and the
        // filter drops the 0. With countingFrom 3 the listener sees 3, 2, 1, and completion comes
        // one period after the 1, when the dropped 0 is taken. A countingFrom of 0 gives no tick
        // and completes after initialDelay.
        Disposable disposable = io.reactivex.Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .take(countingFrom + 1)
                .map(v -> countingFrom - v)
                .filter(v -> v > 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if(listener != null)
                        listener.onTick(v);
                },
                error -> {
                    if(listener != null)
                     listener.onError(error);
                },
                () -> {
                    if(listener != null)
                        listener.onComplete();
                }, disposable0 -> {
                    // Runs during subscribe on the caller's thread, not the main thread, so the
                    // listener gets the Disposable before this method returns its TimerTask2.
                    if(listener != null)
                        listener.onSubscribe(disposable0);
                });
        return new TimerTask2(disposable);
    }

    public static TimerTask2 repeatCount(
            long initialDelay,
            long period,
            int times,
            TimerListener listener){
        // Emits ticks 0 to times - 1, the first after initialDelay and then one per period, and
        // completes with the last one. With initialDelay 0, period 500 and times 3, ticks 0, 1 and
        // 2 arrive at 0, 500 and 1000 ms.
        Disposable disposable = io.reactivex.Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .take(times)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if(listener != null)
                        listener.onTick(v);
                },
                error -> {
                    if(listener != null)
                     listener.onError(error);
                },
                () -> {
                    if(listener != null)
                        listener.onComplete();
                }, disposable0 -> {
                    if(listener != null)
                        listener.onSubscribe(disposable0);
                });
        return new TimerTask2(disposable);
    }

    public static TimerTask2 repeatCountOn(
            long initialDelay,
            long period,
            int times,
            Scheduler observeOn,
            TimerListener listener){
        // Works like repeatCount, except that ticks, errors and completion run on the given
        // scheduler.
        Disposable disposable = io.reactivex.Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .take(times)
                .observeOn(observeOn)
                .subscribe(v -> {
                    if(listener != null)
                        listener.onTick(v);
                },
                error -> {
                    if(listener != null)
                     listener.onError(error);
                },
                () -> {
                    if(listener != null)
                        listener.onComplete();
                }, disposable0 -> {
                    if(listener != null)
                        listener.onSubscribe(disposable0);
                });
        return new TimerTask2(disposable);
    }

    public static TimerTask2 repeatFor(
            long initialDelay,
            long period,
            long milliseconds,
            TimerListener listener)
    {
        // Here take is a time window counted from subscription, not a count. With initialDelay 0,
        // period 300 and milliseconds 1000, ticks 0 to 3 arrive at 0, 300, 600 and 900 ms, and
        // completion follows at about 1000 ms.
        Disposable disposable = io.reactivex.Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .take(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if(listener != null)
                        listener.onTick(v);
                },
                error -> {
                    if(listener != null)
                     listener.onError(error);
                },
                () -> {
                    if(listener != null)
                        listener.onComplete();
                }, disposable0 -> {
                    if(listener != null)
                        listener.onSubscribe(disposable0);
                });
        return new TimerTask2(disposable);
    }

    public static TimerTask2 repeatForever(
            long initialDelay,
            long period,
            TimerListener listener)
    {
        // Interval never completes, so ticks keep coming until the returned task is cancelled.
        Disposable disposable = io.reactivex.Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if(listener != null)
                        listener.onTick(v);
                },
                error -> {
                    if(listener != null)
                     listener.onError(error);
                },
                () -> {
                    if(listener != null)
                        listener.onComplete();
                }, disposable0 -> {
                    if(listener != null)
                        listener.onSubscribe(disposable0);
                });
        return new TimerTask2(disposable);
    }

    public static TimerTask2 timer(
            long delay,
            TimerListener listener){
        // Observable.timer emits the single value 0 after the delay and then completes, so the
        // listener gets onTick(0) and then onComplete.
        Disposable disposable = io.reactivex.Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if(listener != null)
                        listener.onTick(v);
                },
                error -> {
                    if(listener != null)
                     listener.onError(error);
                },
                () -> {
                    if(listener != null)
                        listener.onComplete();
                }, disposable0 -> {
                    if(listener != null)
                        listener.onSubscribe(disposable0);
                });
        return new TimerTask2(disposable);
    }

    public static TimerTask2 timerOn(
            long delay,
            Scheduler observeOn,
            TimerListener listener){
        Disposable disposable = io.reactivex.Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(observeOn)
                .subscribe(v -> {
                    if(listener != null)
                        listener.onTick(v);
                },
                error -> {
                    if(listener != null)
                     listener.onError(error);
                },
                () -> {
                    if(listener != null)
                        listener.onComplete();
                }, disposable0 -> {
                    if(listener != null)
                        listener.onSubscribe(disposable0);
                });
        return new TimerTask2(disposable);
    }

    /**
     * A null task is ignored, so a reference that was never assigned can be passed as it is.
     */
    public static void cancelTask(@Nullable TimerTask2 task) {
        if(task != null)
            task.cancel();
    }



    /**
     * Re-declares three TimerListener methods with the same signatures. Because none of them has a
     * body, implementers still write all four, onComplete included.
     */
    public interface TickListener extends TimerListener {
        @Override
        void onTick(Long tick);
        @Override
        void onError(Throwable error);
        @Override
        void onSubscribe(Disposable disposable);
    }

    /**
     * onTick and onComplete stay abstract from TimerListener, so implementers still write all four
     * methods.
     */
    public interface ErrorListener extends TimerListener {
        @Override
        void onError(Throwable error);
        @Override
        void onSubscribe(Disposable disposable);
    }

    /**
     * onSubscribe comes first, then zero or more onTick calls, and then at most one of onComplete
     * or onError.
     */
    public interface TimerListener{
        void onTick(Long tick);
        void onError(Throwable error);
        void onSubscribe(Disposable disposable);
        void onComplete();
    }

    /**
     * The public field may be reassigned, and cancel and isCancelled act on whatever it holds at
     * that moment.
     */
    public static class TimerTask2 {
        public Disposable disposable;

        public TimerTask2(Disposable disposable) {
            this.disposable = disposable;
        }

        /**
         * Stops further ticks from reaching the listener. Calling it again, or after completion,
         * changes nothing.
         */
        public void cancel(){
            disposable.dispose();
        }

        /**
         * Also returns true after the stream has completed or failed on its own, not only after
         * cancel.
         */
        public boolean isCancelled(){
            return disposable.isDisposed();
        }
    }
}
