/*
 * Capture-delay countdown exposed as LiveData of whole seconds left. toggle either starts or
 * cancels it, and a non-null disposable is what marks it as running. While running, an RxJava
 * interval sets the remaining seconds on the main thread. Negative values are signals: -1 means
 * just started, -2 ran to the end and -3 was cancelled; the -2 and -3 cases also clear the timer.
 */
package countdown;

import androidx.lifecycle.LiveData;

import app.camera.data.SettingsPreferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.muxer.Logger;

public class CountDownViewModel extends LiveData<Integer> {
    public static final String TAG = "";
    public Disposable disposable;

    public CountDownViewModel() {
    }

    public CountDownViewModel(int unused) {
    }

    public boolean isCountingDown() {
        return this.disposable != null;
    }

    public int getCountDownSeconds() {
        return SettingsPreferences.Holder.INSTANCE.getCaptureDelay();
    }

    /**
     * Calls setValue directly, so like any LiveData.setValue it must run on the main thread.
     */
    public void toggle() {
        if (isCountingDown()) {
            cancelCountDown();
        } else {
            setValue(-1);
            startCountDown();
        }
    }

    public final void cancelCountDown() {
        setValue(-3);
        disposeTimer();
    }

    public final synchronized void startCountDown() {
        int seconds = getCountDownSeconds();
        // One extra tick so the countdown also emits 0
        final int countDownSeconds = seconds != 0 ? seconds + 1 : 0;
        // Worked case: a delay of 3 takes 4 ticks, numbered 0 to 3 and emitted as 3, 2, 1, 0, and
        // completion then sets -2. A delay of 0 takes no ticks, so -1 is followed straight by -2.
        // Because observeOn comes before doOnTerminate, both the ticks and the finish signal run
        // on the main thread.
        this.disposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(countDownSeconds).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(() -> onCountDownFinished()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long tick) {
                CountDownViewModel.this.setValue((int) (countDownSeconds - 1 - tick));
            }
        }, new ErrorConsumer(0));
    }

    public final void disposeTimer() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
            this.disposable = null;
        }
    }

    private void onCountDownFinished() {
        setValue(-2);
        disposeTimer();
    }

    public static void logError(Throwable throwable) {
        Logger.e("", "startCountDown", throwable);
    }

    public static void setCount(CountDownViewModel model, Object value) {
        model.setValue((Integer) value);
    }
}
