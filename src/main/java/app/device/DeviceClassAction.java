/*
 * Confirm/cancel callback holding a fragment and an activity class; confirming calls
 * startActivity2 with that class, and cancelling does nothing.
 */
package app.device;

import com.dorratec.zyplay.app.device.DeviceFragment;
import permission.ActionCallback;

public final class DeviceClassAction implements ActionCallback {

    public final DeviceFragment fragment;
    public final Class type;

    public DeviceClassAction(DeviceFragment fragment, Class type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public final void onConfirm() {
        this.fragment.startActivity2(this.type);
    }

    @Override
    public void onCancel() {
    }
}
