/*
 * Publishes a countdown through LiveData using sentinel values: -1 when started, -3 when
 * cancelled, -2 when finished, and otherwise the seconds left. toggle starts or cancels the
 * countdown. startCountDown runs an Rx interval and keeps its Disposable in timer. A non-null
 * timer is what isRunning reports, so every exit path disposes the timer and clears it. setValue
 * must run on the main thread, so toggle and reset must be called there too.
 */
package app.countdown;

import androidx.lifecycle.LiveData;

import app.camera.CameraPreferences;
import app.muxer.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CountDownLiveData extends LiveData<Integer> {
    public static final String TAG = "";

    /**
     * Timer
     */
    public Disposable timer;

    /**
     * Cancels the countdown (-3)
     */
    public final void reset() {
        // Dispose does not trigger doOnTerminate, so -3 stays as the last value and is not
        // overwritten by -2.
        setValue(-3);
        dispose();
    }

    public final void dispose() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }

    public int getStartCount() {
        return CameraPreferences.InstanceHolder.getInstance().getCaptureDelay();
    }

    public void toggle() {
        if (isRunning()) {
            reset();
        } else {
            // -1: countdown started
            setValue(-1);
            startCountDown();
        }
    }

    public final synchronized void startCountDown() {
        int startCount = getStartCount();
        if (startCount == 0) {
            startCount = 0;
        } else {
            // One extra tick makes the count end on 0. For a delay of 3, total is 4, ticks 0..3
            // emit 3, 2, 1, 0, and then completion emits -2. A delay of 0 takes nothing and goes
            // straight to completion.
            startCount += 1;
        }
        int total = startCount;
        // The interval has an initial delay of 0, so the first count shows at once. The values are
        // delivered on the main thread because setValue requires it. doOnTerminate fires on both
        // completion and error.
        timer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(total)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> onFinished())
                .subscribe(tick -> setValue((int) (total - 1 - tick)), CountDownLiveData::onTimerError);
    }

    /**
     * An error also ends the stream, so doOnTerminate still sets -2 after this logs.
     */
    public static void onTimerError(Throwable error) throws Exception {
        Logger.error(TAG, "startCountDown", error);
    }

    /**
     * Countdown finished (-2)
     */
    public final void onFinished() {
        setValue(-2);
        dispose();
    }

    public boolean isRunning() {
        return timer != null;
    }


}
