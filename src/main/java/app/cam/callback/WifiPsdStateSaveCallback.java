/*
 * Timer listener that calls CamChangeWifiPsdStateDialog.delayBridge for the held dialog when its
 * timer completes, ignoring ticks, errors and subscription.
 */
package app.cam.callback;

import app.core.Timers;

import com.dorratec.zyplay.app.cam.dialog.CamChangeWifiPsdStateDialog;

import io.reactivex.disposables.Disposable;

public final class WifiPsdStateSaveCallback
implements Timers.TickListener {
    public final CamChangeWifiPsdStateDialog dialog;

    public WifiPsdStateSaveCallback(CamChangeWifiPsdStateDialog camChangeWifiPsdStateDialog) {
        this.dialog = camChangeWifiPsdStateDialog;
    }

    @Override
    public void onTick(Long l) {
    }

    @Override
    public final void onComplete() {
        // The subscription handle from onSubscribe is not kept, so this listener cannot cancel the
        // delay.
        CamChangeWifiPsdStateDialog.delayBridge(this.dialog);
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(Disposable dispo) {
    }
}
