/*
 * Timer listener for the time-lapse fragment that ignores subscription, ticks and errors, and
 * updates the fragment's tip text only when the timer completes.
 */
package app.blackcard.callbacks;

import app.core.Timers;

import com.dorratec.zyplay.app.blackcard.cameramode.BlackCardTimeLapseFragment;

import io.reactivex.disposables.Disposable;

public final class TimeLapseCompleteListener implements Timers.TickListener {

    public final BlackCardTimeLapseFragment fragment;

    public TimeLapseCompleteListener(BlackCardTimeLapseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onTick(Long value) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {
        // Runs once per timer completion; an error ends the timer without reaching this method, so
        // the tip text is not updated in that case.
        BlackCardTimeLapseFragment.callUpdateTipText(fragment);
    }
}
