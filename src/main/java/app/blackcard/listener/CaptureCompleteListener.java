/*
 * Countdown listener for the fragment's timer that reacts only to completion: onComplete passes
 * the held fragment to the static onTimerStopped. The subscription, each tick value and any error
 * are received and dropped with no effect.
 */
package app.blackcard.listener;

import com.dorratec.zyplay.app.blackcard.BlackCardCameraFragment;
import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CaptureCompleteListener implements TimerHelper.CountdownListener {
    public final BlackCardCameraFragment fragment;

    public CaptureCompleteListener(BlackCardCameraFragment blackCardCameraFragment) {
        this.fragment = blackCardCameraFragment;
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(Long l) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
        BlackCardCameraFragment.onTimerStopped(this.fragment);
    }
}
