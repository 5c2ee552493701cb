/*
 * Counts down the configured number of seconds on the main thread and publishes each remaining
 * second. Negative values mark state: -1 when toggle starts it, -2 when it finishes and -3 when it
 * is cancelled. The timer field holds the running subscription and doubles as the running flag.
 */
package countdown;

import androidx.lifecycle.LiveData;

import app.muxer.Logger;

import app.camera.store.CameraSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CountdownLiveData extends LiveData<Integer> {
    public static final String TAG = "";
    public Disposable timer;
    
    public static void postValueFrom(CountdownLiveData liveData, Object value) {
        liveData.setValue((Integer) value);
    }
    
    public final void onCountdownFinished() {
        setValue(-2);
        disposeTimer();
    }
    
    public static void logCountdownError(Throwable error) throws Exception {
        Logger.errorWithTag(TAG, "startCountDown", error);
    }
    
    public final void setCancelledState() {
        setValue(-3);
        disposeTimer();
    }
    
    public final void disposeTimer() {
        if (timer != null) {
            timer.dispose();
            // Nulling the field is what makes isRunning false, so the next toggle starts a new
            // countdown.
            timer = null;
        }
        
    }
    
    public boolean isRunning() {
        return timer != null;
    }
    
    public int getCountdownSeconds() {
        return CameraSettings.Holder.getInstance().getCountdownSeconds();
    }
    
    public void toggle() {
        if (isRunning()) {
            setCancelledState();
        } else {
            setValue(-1);
            start();
        }
        
    }
    
    public final synchronized void start() {
        int count = getCountdownSeconds();
        // A setting of 0 runs take(0), which emits nothing and completes, so only -2 follows.
        // Otherwise one extra tick is added so that 0 is also shown.
        if (count == 0) {
            count = 0;
        } else {
            ++count;
        }
        
        int finalCount = count;
        timer = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(count).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(() -> {
            onCountdownFinished();
        }).subscribe(new Consumer<Long>() {
            
            @Override
            public void accept(Long value) {
                // For example, 3 seconds gives finalCount 4 and ticks 0 to 3, which publish 3, 2,
                // 1 and 0 on the main thread before doOnTerminate sets -2.
                postValueFrom(CountdownLiveData.this, finalCount - 1 - value.intValue());
            }
        }, (error) -> logCountdownError(error));
    }
}
