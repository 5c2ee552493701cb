/*
 * Calls CamRequestCtrlDialog.onReadyEvent for the stored dialog when a TimerHelper countdown
 * completes, leaving subscription, tick and error events unhandled.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamRequestCtrlDialog;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CamRequestCtrlDelayListener implements TimerHelper.CountdownListener {
    public final CamRequestCtrlDialog dialog;

    public CamRequestCtrlDelayListener(com.dorratec.zyplay.app.cam.dialog.CamRequestCtrlDialog camRequestCtrlDialog) {
        this.dialog = camRequestCtrlDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onTick(Long millis) {
    }

    /**
     * A timer error is dropped here, so onReadyEvent is not reached through it.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
        CamRequestCtrlDialog.onReadyEvent(this.dialog);
    }
}
