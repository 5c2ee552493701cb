/*
 * Converts each DeviceData item with the static Stabilizer.mapDeviceDataResult; the int
 * constructor argument is ignored, and every instance behaves the same.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class DeviceDataResultMapper implements Function {
    public DeviceDataResultMapper() {
    }

    public DeviceDataResultMapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return Stabilizer.mapDeviceDataResult((DeviceData) obj);
    }
}
