package com.dorratec.common.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Timers on RxJava whose callbacks run on the main thread: a one-shot delay, a repeating tick and
 * a short countdown. Each returns a {@link TimeoutHandle} that stops it.
 */
public final class CommonUtilHelper {
    private CommonUtilHelper() {
    }

    /** Callbacks of a timer: subscribed, each tick (its count from 0), failed, ended. */
    public interface CommonUtilCallback {
        void onSubscribe(Disposable d);

        void onTick(Long value);

        void onError(Throwable e);

        void onComplete();
    }

    public interface TickObserver extends CommonUtilCallback {
    }

    public interface TickCallback extends CommonUtilCallback {
    }

    /** An RxJava observer of the tick count. */
    public interface TimerObserver extends Observer<Long> {
    }

    /** An RxJava observer of a countdown's numbers. */
    public interface SubscriptionCallbacks extends Observer<Long> {
    }

    /** Stops its timer; a stopped timer calls nothing more. */
    public static final class TimeoutHandle implements Disposable {
        private final Disposable disposable;

        TimeoutHandle(Disposable disposable) {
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

    static TimeoutHandle subscribe(Observable<Long> source, CommonUtilCallback callback) {
        Disposable disposable = source.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(callback::onSubscribe)
                .subscribe(callback::onTick, callback::onError, callback::onComplete);
        return new TimeoutHandle(disposable);
    }

    static TimeoutHandle subscribe(Observable<Long> source, Observer<Long> observer) {
        Disposable disposable = source.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(observer::onSubscribe)
                .subscribe(observer::onNext, observer::onError, observer::onComplete);
        return new TimeoutHandle(disposable);
    }

    // ---- once, after a delay

    /** One tick (0) after {@code delayMillis}, then completion. */
    public static TimeoutHandle timer(long delayMillis, CommonUtilCallback callback) {
        return subscribe(Observable.timer(delayMillis, TimeUnit.MILLISECONDS), callback);
    }

    public static TimeoutHandle startTimeout(long delayMillis, CommonUtilCallback callback) {
        return timer(delayMillis, callback);
    }

    public static TimeoutHandle postDelayed(long delayMillis, CommonUtilCallback callback) {
        return timer(delayMillis, callback);
    }

    public static TimeoutHandle runDelayed(long delayMillis, CommonUtilCallback callback) {
        return timer(delayMillis, callback);
    }

    /** Runs the action on the main thread after {@code delayMillis}. */
    public static TimeoutHandle schedule(long delayMillis, Runnable action) {
        Disposable disposable = Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> action.run(), RxJavaPlugins::onError);
        return new TimeoutHandle(disposable);
    }

    /** Runs the action on the main thread after the delay unless the owner is destroyed first. */
    public static TimeoutHandle schedule(long delayMillis, LifecycleOwner owner, Runnable action) {
        TimeoutHandle handle = schedule(delayMillis, action);
        disposeOnDestroy(owner, handle);
        return handle;
    }

    private static void disposeOnDestroy(LifecycleOwner owner, Disposable handle) {
        if (owner == null) {
            return;
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    handle.dispose();
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    // ---- repeating

    /** Ticks 0, 1, 2... the first after {@code initialDelayMillis}, then every {@code periodMillis}. */
    public static TimeoutHandle scheduleInterval(long initialDelayMillis, long periodMillis, CommonUtilCallback callback) {
        return subscribe(Observable.interval(initialDelayMillis, periodMillis, TimeUnit.MILLISECONDS), callback);
    }

    public static TimeoutHandle startInterval(long initialDelayMillis, long periodMillis, CommonUtilCallback callback) {
        return scheduleInterval(initialDelayMillis, periodMillis, callback);
    }

    public static TimeoutHandle schedulePeriodic(long initialDelayMillis, long periodMillis, TimerObserver observer) {
        return subscribe(Observable.interval(initialDelayMillis, periodMillis, TimeUnit.MILLISECONDS), observer);
    }

    /**
     * Counts down from {@code count} to 1, one number every {@code periodMillis} with the first
     * after {@code initialDelayMillis}, then completes; stops when the owner is destroyed.
     */
    public static TimeoutHandle intervalRange(long initialDelayMillis, long periodMillis, int count,
                                              LifecycleOwner owner, SubscriptionCallbacks callbacks) {
        Observable<Long> countdown = Observable.intervalRange(0, count, initialDelayMillis, periodMillis, TimeUnit.MILLISECONDS)
                .map(i -> count - i);
        TimeoutHandle handle = subscribe(countdown, callbacks);
        disposeOnDestroy(owner, handle);
        return handle;
    }

    // ---- stopping

    public static void cancel(Disposable handle) {
        if (handle != null && !handle.isDisposed()) {
            handle.dispose();
        }
    }

    public static void cancelTimer(Disposable handle) {
        cancel(handle);
    }

    public static void cancelInterval(Disposable handle) {
        cancel(handle);
    }

    public static void cancelTimeout(Disposable handle) {
        cancel(handle);
    }
}
