/*
 * Rx function for flatMap that hands each DeviceData to the static Stabilizer.mapDeviceData and
 * continues with its source.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Maps device data through Stabilizer.mapDeviceData.
 */
public final class DeviceDataMapper implements Function<DeviceData, ObservableSource<?>> {
    public DeviceDataMapper() {}

    /**
     * The int argument is unused.
     */
    public DeviceDataMapper(int i) {}

    @Override
    public ObservableSource<?> apply(DeviceData data) {
        return Stabilizer.mapDeviceData(data);
    }
}
