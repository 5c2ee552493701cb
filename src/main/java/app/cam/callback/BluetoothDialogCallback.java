/*
 * Timer listener that, when its timer completes, tells the held CamBluetoothDialog that connecting
 * failed; ticks, errors and subscription events do nothing.
 */
package app.cam.callback;

import app.core.Timers;

import com.dorratec.zyplay.app.cam.dialog.CamBluetoothDialog;

import io.reactivex.disposables.Disposable;

public final class BluetoothDialogCallback
implements Timers.TickListener {
    public final CamBluetoothDialog dialog;

    public BluetoothDialogCallback(CamBluetoothDialog camBluetoothDialog) {
        this.dialog = camBluetoothDialog;
    }

    @Override
    public void onTick(Long l) {
    }

    @Override
    public final void onComplete() {
        // Completion alone stands for failure here; no result value reaches this callback.
        CamBluetoothDialog.markConnectFailedFor(this.dialog);
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSubscribe(Disposable dispo) {
    }
}
