/*
 * A Function that ignores its input item and returns getPanLimit from the controller of the
 * DeviceManager captured at construction.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

public final class DeviceLimitFunction implements Function {
    public final DeviceManager device;

    public DeviceLimitFunction(DeviceManager deviceManager) {
        this.device = deviceManager;
    }

    @Override
    public final Object apply(Object obj) {
        return this.device.controller.getPanLimit();
    }
}
