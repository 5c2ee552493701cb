/*
 * Value callback that pairs a Modules object fixed at construction with each DeviceInfo2 it
 * receives and passes both, with the fragment, to DeviceFragment.saveRecentDevice; onError2
 * ignores errors.
 */
package app.device;

import com.dorratec.device.entities.Modules;
import app.callback2.ValueCallback2;
import com.dorratec.zyplay.app.device.DeviceFragment;
import app.device.rx.DeviceInfo2;

public final class DeviceModulesAction implements ValueCallback2 {

    public final DeviceFragment fragment;
    public final Modules modules;

    public DeviceModulesAction(DeviceFragment fragment, Modules modules) {
        this.fragment = fragment;
        this.modules = modules;
    }

    @Override
    public void onError2(Throwable st) {
    }

    @Override
    public final void call(Object arg) {
        DeviceFragment.saveRecentDevice(this.fragment, this.modules, (DeviceInfo2) arg);
    }
}
