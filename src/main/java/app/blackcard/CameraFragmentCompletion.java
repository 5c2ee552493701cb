/*
 * Resets the touch hint of the camera fragment given at construction when its timer sequence
 * completes. Ticks, subscription and errors are ignored.
 */
package app.blackcard;

import app.core.Timers;

import com.dorratec.zyplay.app.blackcard.BlackCardCameraFragment;

import io.reactivex.disposables.Disposable;

public final class CameraFragmentCompletion implements Timers.TickListener {

    public final BlackCardCameraFragment fragment;

    /**
     * Each tick is ignored; only completion has an effect.
     */
    @Override
    public void onTick(Long l) {
    }

    public CameraFragmentCompletion(BlackCardCameraFragment blackCardCameraFragment) {
        this.fragment = blackCardCameraFragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public final void onComplete() {
        BlackCardCameraFragment.resetTouchHintOf(this.fragment);
    }
}
