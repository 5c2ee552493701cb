/*
 * A confirm/cancel callback that holds a fragment and an index. On confirm it passes the index
 * unchanged to DeviceFragment's static permission-request helper, and cancel does nothing.
 */
package app.accessory;

import com.dorratec.zyplay.app.device.DeviceFragment;

import action.ActionCallback;

public final class DeviceFragmentIndexAction implements ActionCallback {
    public final DeviceFragment fragment;
    public final int index;

    public DeviceFragmentIndexAction(DeviceFragment deviceFragment, int index) {
        this.fragment = deviceFragment;
        this.index = index;
    }

    @Override
    public final void onConfirm() {
        DeviceFragment.requestPermissionFromStatic(this.fragment, this.index);
    }

    @Override
    public void onCancel() {
    }
}
