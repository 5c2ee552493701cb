/*
 * Hands the completion of a TimerHelper countdown to CamChangeWifiPsdStateDialog.onCountdownEnd
 * for the dialog given at construction. Two sibling listeners for the same dialog react to
 * completion by calling onDelayEnd or dismiss instead.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamChangeWifiPsdStateDialog;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CamChangeWifiPsdStateCountdownListener implements TimerHelper.CountdownListener {
    public final CamChangeWifiPsdStateDialog dialog;

    public CamChangeWifiPsdStateCountdownListener(com.dorratec.zyplay.app.cam.dialog.CamChangeWifiPsdStateDialog camChangeWifiPsdStateDialog) {
        this.dialog = camChangeWifiPsdStateDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onTick(Long l) {
    }

    /**
     * Errors are dropped, so onCountdownEnd is reached only through onComplete.
     */
    @Override
    public void onError(Throwable th) {
    }

    @Override
    public final void onComplete() {
        CamChangeWifiPsdStateDialog.onCountdownEnd(this.dialog);
    }
}
