/*
 * Countdown listener that acts only on completion, passing the held fragment to
 * CamPlayerFragment.notifyReconnectFailIfActive when the countdown finishes. The subscribe, tick
 * and error callbacks do nothing, so a countdown that ends in error never makes that call.
 */
package cam.player.listeners;

import com.dorratec.zyplay.app.cam.player.CamPlayerFragment;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CamPlayerSecondCompletionObserver implements TimerHelper.CountdownListener {
    public final CamPlayerFragment fragment;

    public CamPlayerSecondCompletionObserver(CamPlayerFragment fragment){
        this.fragment = fragment;
    }

    /**
     * The disposable is not kept, so this listener cannot cancel the countdown itself.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onTick(Long tick) {

    }

    @Override
    public final void onComplete() {
        CamPlayerFragment.notifyReconnectFailIfActive(fragment);
    }

    @Override
    public void onError(Throwable e) {

    }
}
