/*
 * Calls CamChangeWifiPsdStateDialog.onDelayEnd with the stored dialog once a TimerHelper countdown
 * completes; it differs from the countdown listener for the same dialog only in which static
 * handler it triggers.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamChangeWifiPsdStateDialog;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CamChangeWifiPsdStateDelayListener implements TimerHelper.CountdownListener {
    public final CamChangeWifiPsdStateDialog dialog;

    public CamChangeWifiPsdStateDelayListener(com.dorratec.zyplay.app.cam.dialog.CamChangeWifiPsdStateDialog camChangeWifiPsdStateDialog) {
        this.dialog = camChangeWifiPsdStateDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onTick(Long l) {
    }

    /**
     * Errors are dropped, so a failed timer leaves onDelayEnd uncalled.
     */
    @Override
    public void onError(Throwable th) {
    }

    @Override
    public final void onComplete() {
        CamChangeWifiPsdStateDialog.onDelayEnd(this.dialog);
    }
}
