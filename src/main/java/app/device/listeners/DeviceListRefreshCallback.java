/*
 * Permission callback that shows the BLE device list through DeviceListFragment.showBleDeviceList
 * when granted, passing the captured flag; denial is ignored.
 */
package app.device.listeners;

import com.dorratec.zyplay.app.me.mydevice.DeviceListFragment;

import permission.ActionCallback;

public final class DeviceListRefreshCallback implements ActionCallback {
    public final DeviceListFragment fragment;
    public final boolean enabled;

    public DeviceListRefreshCallback(DeviceListFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public final void onGranted() {
        // enabled is passed through unchanged; showBleDeviceList decides its effect.
        DeviceListFragment.showBleDeviceList(fragment, enabled);
    }

    @Override
    public void onDenied() {

    }
}
