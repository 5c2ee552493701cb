/*
 * A confirm/cancel callback whose confirm runs DeviceFragment's static enter-device helper on the
 * stored fragment. Cancel does nothing.
 */
package app.accessory;

import com.dorratec.zyplay.app.device.DeviceFragment;

import action.ActionCallback;

public final class DeviceFragmentResetAction implements ActionCallback {
    public final DeviceFragment fragment;

    public DeviceFragmentResetAction(DeviceFragment deviceFragment) {
        this.fragment = deviceFragment;
    }

    @Override
    public final void onConfirm() {
        DeviceFragment.enterDeviceFromStatic(this.fragment);
    }

    @Override
    public void onCancel() {
    }
}
