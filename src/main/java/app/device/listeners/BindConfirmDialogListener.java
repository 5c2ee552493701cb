/*
 * Bridges the bind-confirm dialog's device-change event to the device list fragment, which then
 * requests BLE permissions.
 */
package app.device.listeners;

import com.dorratec.zyplay.app.me.mydevice.BindConfirmDialog;
import com.dorratec.zyplay.app.me.mydevice.DeviceListFragment;

public final class BindConfirmDialogListener implements BindConfirmDialog.OnChangeDeviceListener {
    public final DeviceListFragment fragment;

    public BindConfirmDialogListener(DeviceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDeviceChanged() {
        // The false flag is passed through unchanged; DeviceListFragment decides what it means.
        fragment.requestBlePermissions(false);
    }
}
