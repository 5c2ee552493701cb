/*
 * Forwards every click to the reconnect dialog's onConfirm, not to a separate save method. The
 * view argument is not used, so one instance can serve several views.
 */
package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.BluetoothReconnectDialog;

public final class BluetoothReconnectSaveListener implements View.OnClickListener {
    public final BluetoothReconnectDialog dialog;

    public BluetoothReconnectSaveListener(BluetoothReconnectDialog bluetoothReconnectDialog) {
        this.dialog = bluetoothReconnectDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.onConfirm();
    }
}
