/*
 * An ActionCallback that, on confirm, calls DeviceFragment.requestPermission with the fragment and
 * index fixed at construction. Cancel does nothing, so the permission request runs only after the
 * user confirms.
 */
package app.device;

import com.dorratec.zyplay.app.device.DeviceFragment;

import permission.ActionCallback;

public final class DeviceFragmentIndexAction implements ActionCallback {
    public final DeviceFragment fragment;
    public final int index;

    public DeviceFragmentIndexAction(DeviceFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        DeviceFragment.requestPermission(fragment, index);
    }
}
