/*
 * Calls CamSetVideoQualityDialog.onTimeout for the stored dialog once a TimerHelper countdown
 * completes; two sibling listeners for that dialog call onWaitElapsed or dismiss instead.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamSetVideoQualityDialog;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CamVideoQualityCountdownListener implements TimerHelper.CountdownListener {
    public final CamSetVideoQualityDialog dialog;

    public CamVideoQualityCountdownListener(com.dorratec.zyplay.app.cam.dialog.CamSetVideoQualityDialog camSetVideoQualityDialog) {
        this.dialog = camSetVideoQualityDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onTick(Long millis) {
    }

    /**
     * Errors are dropped, so onTimeout runs only on completion.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
        CamSetVideoQualityDialog.onTimeout(this.dialog);
    }
}
