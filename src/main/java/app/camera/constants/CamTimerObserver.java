/*
 * Receives timer callbacks for a click handler and reacts only to completion, calling
 * CamMainFragment.ClickHandler.callResetHideTask with the stored handler. Subscription, ticks and
 * errors are ignored, so a failed timer does not trigger that call.
 */
package app.camera.constants;

import app.core.Timers;

import com.dorratec.zyplay.app.cam.main.CamMainFragment;

import io.reactivex.disposables.Disposable;

public final class CamTimerObserver implements Timers.TickListener {

    public final CamMainFragment.ClickHandler fragment;

    public CamTimerObserver(CamMainFragment.ClickHandler fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onTick(Long tick) {

    }

    @Override
    public final void onComplete() {
        CamMainFragment.ClickHandler.callResetHideTask(fragment);
    }

    @Override
    public void onError(Throwable e) {

    }

}
