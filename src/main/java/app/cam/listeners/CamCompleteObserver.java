/*
 * Adapts a TimerHelper countdown to a CamMainClickHandler: on completion it passes the stored
 * owner to the static onCountdownDone, while the subscribe, tick and error callbacks have empty
 * bodies.
 */
package app.cam.listeners;

import com.dorratec.zyplay.app.cam.main.CamMainFragment;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CamCompleteObserver implements TimerHelper.CountdownListener {
    /**
     * Handler given to onCountdownDone; fixed at construction.
     */
    public final CamMainFragment.CamMainClickHandler owner;

    public CamCompleteObserver(CamMainFragment.CamMainClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onTick(Long o) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {
        CamMainFragment.CamMainClickHandler.onCountdownDone(owner);
    }
}
