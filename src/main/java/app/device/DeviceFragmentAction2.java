/*
 * An ActionCallback that, on confirm, calls DeviceFragment.onDeviceInfoLoaded with the fragment
 * given at construction. Cancel does nothing.
 */
package app.device;

import com.dorratec.zyplay.app.device.DeviceFragment;

import permission.ActionCallback;

public final class DeviceFragmentAction2 implements ActionCallback {
    public final DeviceFragment fragment;

    public DeviceFragmentAction2(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        DeviceFragment.onDeviceInfoLoaded(fragment);
    }

}
