/*
 * Feeds each DeviceData item to the static Stabilizer.mapDeviceData and emits that call's return
 * value in its place.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class DeviceDataStabilizerMapper implements Function {
    public DeviceDataStabilizerMapper() {
    }

    public DeviceDataStabilizerMapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return Stabilizer.mapDeviceData((DeviceData) obj);
    }
}
