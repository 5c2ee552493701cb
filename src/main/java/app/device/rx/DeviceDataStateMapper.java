/*
 * Sends each DeviceData item through the static Stabilizer.mapDeviceDataState and emits the
 * result; items that are not DeviceData fail the cast.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class DeviceDataStateMapper implements Function {
    public DeviceDataStateMapper() {
    }

    public DeviceDataStateMapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return Stabilizer.mapDeviceDataState((DeviceData) obj);
    }
}
