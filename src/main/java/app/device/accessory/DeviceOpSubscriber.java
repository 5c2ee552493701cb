/*
 * Callback that receives DeviceInfo2 and hands it, with the Modules captured at construction, to
 * DeviceFragment.saveRecentDeviceOf for the held fragment; errors are ignored.
 */
package app.device.accessory;

import app.callback.ValueCallback2;

import com.dorratec.device.entities.Modules;
import app.device.rx.DeviceInfo2;
import com.dorratec.zyplay.app.device.DeviceFragment;

public final class DeviceOpSubscriber implements ValueCallback2 {
    public final DeviceFragment fragment;
    public final Modules modules;

    public DeviceOpSubscriber(DeviceFragment fragment, Modules modules) {
        this.fragment = fragment;
        this.modules = modules;
    }

    @Override
    public final void call(Object obj) {
        DeviceFragment.saveRecentDeviceOf(fragment, modules, (DeviceInfo2) obj);
    }

    @Override
    public void onError4(Throwable e) {
    }
}
