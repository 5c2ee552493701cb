package app.blackcard.listeners2;

import android.view.View;

import com.dorratec.zyplay.app.blackcard.dialog.BluetoothReconnectDialog;

/**
 * Forwards every click to the dialog's dismissDialog. The view argument is ignored, so one instance can
 * serve several views.
 */
public final class BluetoothReconnectCloseListener implements View.OnClickListener {
    public final BluetoothReconnectDialog dialog;

    public BluetoothReconnectCloseListener(BluetoothReconnectDialog bluetoothReconnectDialog) {
        this.dialog = bluetoothReconnectDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissDialog();
    }
}
