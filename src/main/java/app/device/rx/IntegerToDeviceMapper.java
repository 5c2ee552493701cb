/*
 * Turns each Integer item into the value returned by the static DeviceManager.fromInteger; the int
 * constructor argument is ignored.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

public final class IntegerToDeviceMapper implements Function {
    public IntegerToDeviceMapper() {
    }

    public IntegerToDeviceMapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return DeviceManager.fromInteger((Integer) obj);
    }
}
