/*
 * Countdown listener that reacts only to completion: onComplete passes the stored
 * BlackCardTimeLapseFragment to its static onTipRefresh, while the subscription, each tick and any
 * error are ignored, so a failed countdown never triggers the refresh.
 */
package app.blackcard.listeners;

import com.dorratec.zyplay.app.blackcard.cameramode.BlackCardTimeLapseFragment;
import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class TimeLapseCompleteObserver implements TimerHelper.CountdownListener {

    public final BlackCardTimeLapseFragment fragment;

    public TimeLapseCompleteObserver(BlackCardTimeLapseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Long t) {

    }

    @Override
    public void onSubscribe(Disposable e) {

    }

    @Override
    public final void onComplete() {
        BlackCardTimeLapseFragment.onTipRefresh(this.fragment);
    }

    @Override
    public void onError(Throwable e) {
    }
}
