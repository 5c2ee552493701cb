/*
 * Rx function for flatMap that ignores its Integer input and switches to the device count read
 * from the manager's commander.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Maps any value to the device count request.
 */
public final class DeviceCountMapper implements Function<Integer, ObservableSource<Integer>> {
    public final DeviceManager device;

    public DeviceCountMapper(DeviceManager device) {
        this.device = device;
    }

    @Override
    public ObservableSource<Integer> apply(Integer success) {
        // readDeviceCount is called once per incoming value; the value itself plays no part.
        return device.commander.readDeviceCount();
    }
}
