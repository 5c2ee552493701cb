/*
 * Dismisses the stored CamSetVideoQualityDialog directly when a TimerHelper countdown completes,
 * without going through onTimeout or onWaitElapsed.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamSetVideoQualityDialog;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CamVideoQualityDismissListener implements TimerHelper.CountdownListener {
    public final CamSetVideoQualityDialog dialog;

    public CamVideoQualityDismissListener(com.dorratec.zyplay.app.cam.dialog.CamSetVideoQualityDialog camSetVideoQualityDialog) {
        this.dialog = camSetVideoQualityDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onTick(Long millis) {
    }

    /**
     * Errors are dropped, so the dialog stays open if the timer fails.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
        this.dialog.dismiss();
    }
}
