/*
 * Confirm/cancel callback whose confirmation calls DeviceFragment.onCamClick with the stored
 * fragment; cancelling does nothing.
 */
package app.device;

import com.dorratec.zyplay.app.device.DeviceFragment;
import permission.ActionCallback;

public final class DeviceFragmentAction implements ActionCallback {

    public final DeviceFragment fragment;

    public DeviceFragmentAction(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        DeviceFragment.onCamClick(this.fragment);
    }

    @Override
    public void onCancel() {
    }
}
