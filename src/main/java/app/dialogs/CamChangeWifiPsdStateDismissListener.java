/*
 * Dismisses the stored CamChangeWifiPsdStateDialog directly when a TimerHelper countdown
 * completes, without going through any of the dialog's static handlers.
 */
package app.dialogs;

import com.dorratec.zyplay.app.cam.dialog.CamChangeWifiPsdStateDialog;

import app.storage.TimerHelper;

import io.reactivex.disposables.Disposable;

public final class CamChangeWifiPsdStateDismissListener implements TimerHelper.CountdownListener {
    public final CamChangeWifiPsdStateDialog dialog;

    public CamChangeWifiPsdStateDismissListener(com.dorratec.zyplay.app.cam.dialog.CamChangeWifiPsdStateDialog camChangeWifiPsdStateDialog) {
        this.dialog = camChangeWifiPsdStateDialog;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onTick(Long millis) {
    }

    /**
     * Errors are dropped, so the dialog stays open if the timer fails rather than completes.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
        this.dialog.dismiss();
    }
}
