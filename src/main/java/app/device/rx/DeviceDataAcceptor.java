/*
 * Maps each DeviceData item to Boolean.TRUE to signal only that data arrived; DeviceData is
 * resolved from this same package.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class DeviceDataAcceptor implements Function {
    public DeviceDataAcceptor() {
    }

    public DeviceDataAcceptor(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        DeviceData deviceData = (DeviceData) obj;
        return Boolean.valueOf(true);
    }
}
