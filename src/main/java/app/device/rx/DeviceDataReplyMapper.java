/*
 * Hands each DeviceData item to the static Stabilizer.mapDeviceDataReply and emits its result; the
 * class itself keeps no state.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class DeviceDataReplyMapper implements Function {
    public DeviceDataReplyMapper() {
    }

    public DeviceDataReplyMapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return Stabilizer.mapDeviceDataReply((DeviceData) obj);
    }
}
