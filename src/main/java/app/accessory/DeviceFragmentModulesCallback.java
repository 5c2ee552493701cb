/*
 * A result callback that casts the result to Modules and passes it, with the stored fragment, to
 * DeviceFragment's static modules-selected handler. Errors are ignored.
 */
package app.accessory;

import com.dorratec.device.entities.Modules;
import com.dorratec.zyplay.app.device.DeviceFragment;

import callback.ResultCallback;

public final class DeviceFragmentModulesCallback implements ResultCallback {
    public final DeviceFragment fragment;

    public DeviceFragmentModulesCallback(DeviceFragment deviceFragment) {
        this.fragment = deviceFragment;
    }

    @Override
    public final void call(Object obj) {
        DeviceFragment.onModulesSelectedFromStatic(this.fragment, (Modules) obj);
    }

    @Override
    public void onError(Throwable e) {
    }
}
