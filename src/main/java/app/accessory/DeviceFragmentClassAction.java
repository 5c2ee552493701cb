/*
 * A confirm/cancel callback that holds a fragment and a class. On confirm it asks DeviceFragment's
 * static helper to start an activity for that class, and cancel does nothing.
 */
package app.accessory;

import com.dorratec.zyplay.app.device.DeviceFragment;

import action.ActionCallback;

public final class DeviceFragmentClassAction implements ActionCallback {
    public final DeviceFragment fragment;
    public final Class type;

    public DeviceFragmentClassAction(DeviceFragment deviceFragment, Class type) {
        this.fragment = deviceFragment;
        this.type = type;
    }

    @Override
    public final void onConfirm() {
        DeviceFragment.startActivityFromStatic(this.fragment, this.type);
    }

    @Override
    public void onCancel() {
    }
}
