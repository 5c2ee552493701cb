/*
 * A Function that ignores its input and, for each item, returns getBatteryVoltage from the
 * controller of the DeviceManager given at construction.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

public final class DeviceIntQuery implements Function {
    public final DeviceManager device;

    public DeviceIntQuery(DeviceManager deviceManager) {
        this.device = deviceManager;
    }

    @Override
    public final Object apply(Object obj) {
        return this.device.controller.getBatteryVoltage();
    }
}
