/*
 * Dismisses the stored CamRequestCtrlDialog directly once a TimerHelper countdown completes,
 * bypassing its static event handlers.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamRequestCtrlDialog;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CamRequestCtrlDismissListener implements TimerHelper.CountdownListener {
    public final CamRequestCtrlDialog dialog;

    public CamRequestCtrlDismissListener(com.dorratec.zyplay.app.cam.dialog.CamRequestCtrlDialog camRequestCtrlDialog) {
        this.dialog = camRequestCtrlDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onTick(Long millis) {
    }

    /**
     * Errors are dropped, so the dialog is not dismissed when the timer fails.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
        this.dialog.dismiss();
    }
}
