/*
 * Timer listener that calls CamChangeWifiPsdStateDialog.failureBridge for the held dialog once its
 * timer completes; ticks, errors and subscription are ignored.
 */
package app.cam.callback;

import app.core.Timers;

import com.dorratec.zyplay.app.cam.dialog.CamChangeWifiPsdStateDialog;

import io.reactivex.disposables.Disposable;

public final class WifiPsdStateResetCallback
implements Timers.TickListener {
    public final CamChangeWifiPsdStateDialog dialog;

    public WifiPsdStateResetCallback(CamChangeWifiPsdStateDialog camChangeWifiPsdStateDialog) {
        this.dialog = camChangeWifiPsdStateDialog;
    }

    @Override
    public void onTick(Long l) {
    }

    @Override
    public final void onComplete() {
        // Completion is treated as the failure signal; no result value is checked.
        CamChangeWifiPsdStateDialog.failureBridge(this.dialog);
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(Disposable dispo) {
    }
}
