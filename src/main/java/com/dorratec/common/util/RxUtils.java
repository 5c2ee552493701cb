package com.dorratec.common.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/** A repeating timer whose ticks arrive on the main thread; see {@link CommonUtilHelper}. */
public final class RxUtils {
    private RxUtils() {
    }

    /** Callbacks of the repeating timer. */
    public interface IntervalObserver extends CommonUtilHelper.CommonUtilCallback {
    }

    /** Stops the repeating timer. */
    public static final class IntervalTask extends TimerUtils.Handle {
        IntervalTask(Disposable disposable) {
            super(disposable);
        }
    }

    /** Ticks 0, 1, 2... the first after {@code initialDelayMillis}, then every {@code periodMillis}. */
    public static IntervalTask interval(long initialDelayMillis, long periodMillis, IntervalObserver observer) {
        return new IntervalTask(CommonUtilHelper.subscribe(
                Observable.interval(initialDelayMillis, periodMillis, TimeUnit.MILLISECONDS), observer));
    }

    public static void dispose(Disposable task) {
        CommonUtilHelper.cancel(task);
    }
}
