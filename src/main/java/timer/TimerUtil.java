package timer;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * A repeating timer whose observer hears each tick on the main thread until it is cancelled.
 */
public final class TimerUtil {
    private TimerUtil() {
    }

    /** Callbacks of the timer: the subscription, each tick (0, 1, 2...), completion and errors. */
    public interface TimerObserver {
        void onSubscribe(Disposable d);

        void onTick(Long tick);

        void onComplete();

        void onError(Throwable e);
    }

    /** Stops the timer. */
    public static final class TimerSubscription {
        public Disposable disposable;

        public void cancel() {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /** Ticks first after delayMillis, then every periodMillis, with no end. */
    public static TimerSubscription startIntervalUnbounded(long delayMillis, long periodMillis, TimerObserver observer) {
        TimerSubscription subscription = new TimerSubscription();
        Observable.interval(delayMillis, periodMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subscription.disposable = d;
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
        return subscription;
    }

    /** Cancels the timer; a null or finished one is ignored. */
    public static void cancelQuietly(TimerSubscription subscription) {
        if (subscription != null) {
            subscription.cancel();
        }
    }
}
