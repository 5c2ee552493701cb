/*
 * Calls CamSetVideoQualityDialog.onWaitElapsed for the stored dialog when a TimerHelper countdown
 * completes; subscription and tick events are ignored.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamSetVideoQualityDialog;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CamVideoQualityDelayListener implements TimerHelper.CountdownListener {
    public final CamSetVideoQualityDialog dialog;

    public CamVideoQualityDelayListener(com.dorratec.zyplay.app.cam.dialog.CamSetVideoQualityDialog camSetVideoQualityDialog) {
        this.dialog = camSetVideoQualityDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onTick(Long millis) {
    }

    /**
     * A timer error is dropped, leaving onWaitElapsed uncalled.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
        CamSetVideoQualityDialog.onWaitElapsed(this.dialog);
    }
}
