/*
 * Forwards each value, cast to Modules, with its fragment to DeviceFragment.onModulesChanged;
 * another type fails the cast, and onError2 discards errors.
 */
package app.device;

import com.dorratec.device.entities.Modules;
import app.callback2.ValueCallback2;
import com.dorratec.zyplay.app.device.DeviceFragment;

public final class DeviceModulesCallback implements ValueCallback2 {

    public final DeviceFragment fragment;

    public DeviceModulesCallback(DeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError2(Throwable st) {
    }

    @Override
    public final void call(Object arg) {
        DeviceFragment.onModulesChanged(this.fragment, (Modules) arg);
    }
}
