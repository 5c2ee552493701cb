/*
 * Passes the end of a TimerHelper countdown, with the dialog given at construction, to the static
 * CamBluetoothDialog.onCountdownEnd; the other callbacks do nothing.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamBluetoothDialog;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CamBluetoothCountdownListener implements TimerHelper.CountdownListener {
    public final CamBluetoothDialog dialog;

    public CamBluetoothCountdownListener(com.dorratec.zyplay.app.cam.dialog.CamBluetoothDialog camBluetoothDialog) {
        this.dialog = camBluetoothDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onTick(Long l) {
    }

    /**
     * Errors are dropped, so onCountdownEnd runs only when the countdown completes normally.
     */
    @Override
    public void onError(Throwable th) {
    }

    @Override
    public final void onComplete() {
        CamBluetoothDialog.onCountdownEnd(this.dialog);
    }
}
