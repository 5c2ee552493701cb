/*
 * Callback that casts the received value to Modules and applies it to the held DeviceFragment
 * through applyModulesOf; errors are ignored and change nothing.
 */
package app.device.accessory;

import app.callback.ValueCallback2;

import com.dorratec.device.entities.Modules;
import com.dorratec.zyplay.app.device.DeviceFragment;

public final class DeviceModulesSubscriber implements ValueCallback2 {
    public final DeviceFragment fragment;

    public DeviceModulesSubscriber(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object obj) {
        DeviceFragment.applyModulesOf(fragment, (Modules) obj);
    }

    @Override
    public void onError4(Throwable e) {
    }
}
