/*
 * Rx function for flatMap that hands each DeviceData to the static Stabilizer.convertDeviceData
 * and continues with the source it returns.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Converts device data through Stabilizer.convertDeviceData.
 */
public final class DeviceDataConverter implements Function<DeviceData, ObservableSource<?>> {
    public DeviceDataConverter() {}

    /**
     * The int argument is unused.
     */
    public DeviceDataConverter(int i) {}

    @Override
    public ObservableSource<?> apply(DeviceData data) {
        return Stabilizer.convertDeviceData(data);
    }
}
