/*
 * Ignores the incoming status and emits the result of a fresh requestState call on the device's
 * controller for each item.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

public final class StabilizerStatusMapper implements Function {

    public final DeviceManager device;

    public StabilizerStatusMapper(DeviceManager device) {
        this.device = device;
    }

    @Override
    public Object apply(Object status) throws Exception {
        return device.controller.requestState();
    }
}
