/*
 * Dismisses the stored CamPbDialog when a TimerHelper countdown completes; the other three
 * countdown events are ignored.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamPbDialog;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CamPbCompleteListener implements TimerHelper.CountdownListener {
    public final CamPbDialog dialog;

    public CamPbCompleteListener(com.dorratec.zyplay.app.cam.dialog.CamPbDialog camPbDialog) {
        this.dialog = camPbDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onTick(Long millis) {
    }

    /**
     * Errors are dropped, so a timer failure leaves the dialog showing.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
        this.dialog.dismiss();
    }
}
