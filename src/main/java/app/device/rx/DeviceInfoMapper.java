/*
 * Rx function for flatMap that discards its Integer input and continues with the device info read
 * from the manager's commander.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class DeviceInfoMapper implements Function<Integer, ObservableSource<?>> {
    public final DeviceManager device;

    public DeviceInfoMapper(DeviceManager device) {
        this.device = device;
    }

    @Override
    public ObservableSource<?> apply(Integer success) {
        // Called once per upstream value, whatever the value is.
        return device.commander.readDeviceInfo();
    }
}
