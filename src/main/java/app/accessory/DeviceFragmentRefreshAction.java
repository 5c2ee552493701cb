/*
 * A confirm/cancel callback whose confirm runs DeviceFragment's static connect-device helper on
 * the stored fragment. Cancel does nothing.
 */
package app.accessory;

import com.dorratec.zyplay.app.device.DeviceFragment;

import action.ActionCallback;

public final class DeviceFragmentRefreshAction implements ActionCallback {
    public final DeviceFragment fragment;

    public DeviceFragmentRefreshAction(DeviceFragment deviceFragment) {
        this.fragment = deviceFragment;
    }

    @Override
    public final void onConfirm() {
        DeviceFragment.connectDeviceFromStatic(this.fragment);
    }

    @Override
    public void onCancel() {
    }
}
