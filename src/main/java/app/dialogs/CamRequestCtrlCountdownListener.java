/*
 * When a TimerHelper countdown completes, calls CamRequestCtrlDialog.onFailureEvent for the stored
 * dialog; sibling listeners for that dialog call onReadyEvent or dismiss instead.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamRequestCtrlDialog;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CamRequestCtrlCountdownListener implements TimerHelper.CountdownListener {
    public final CamRequestCtrlDialog dialog;

    public CamRequestCtrlCountdownListener(com.dorratec.zyplay.app.cam.dialog.CamRequestCtrlDialog camRequestCtrlDialog) {
        this.dialog = camRequestCtrlDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onTick(Long millis) {
    }

    /**
     * Errors are dropped, so onFailureEvent fires only on completion, not on a timer error.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
        CamRequestCtrlDialog.onFailureEvent(this.dialog);
    }
}
