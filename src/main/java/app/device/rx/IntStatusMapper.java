/*
 * Ignores the incoming item and emits the result of requestLevel on the device's controller, using
 * the level fixed at construction, with a new request for each item.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

public final class IntStatusMapper implements Function {
    public final int level;
    public final DeviceManager device;

    public IntStatusMapper(DeviceManager device, int level) {
        this.device = device;
        this.level = level;
    }

    @Override
    public Object apply(Object value) throws Exception {
        return device.controller.requestLevel(level);
    }
}
