/*
 * A result callback that pairs the Modules given at construction with the DeviceRecord it
 * receives, and passes both to DeviceFragment's static save-recent-device helper. Errors are
 * ignored, and the result must be a DeviceRecord or the cast fails.
 */
package app.accessory;

import app.control.DeviceRecord;

import com.dorratec.device.entities.Modules;
import com.dorratec.zyplay.app.device.DeviceFragment;

import callback.ResultCallback;

public final class DeviceFragmentSetupCallback implements ResultCallback {
    public final DeviceFragment fragment;
    public final Modules modules;

    public DeviceFragmentSetupCallback(DeviceFragment deviceFragment, Modules modules) {
        this.fragment = deviceFragment;
        this.modules = modules;
    }

    @Override
    public final void call(Object obj) {
        DeviceFragment.saveRecentDeviceFromStatic(this.fragment, this.modules, (DeviceRecord) obj);
    }

    @Override
    public void onError(Throwable e) {
    }
}
