/*
 * Turns each incoming Long into a device.getProgress() call, ignoring the number, so every
 * emission triggers one fresh progress query.
 */
package device.connection;

import com.dorratec.device.MoveController;

import io.reactivex.functions.Function;

public final class DeviceQueryFunction implements Function<Long, Object> {
    public final MoveController device;

    public DeviceQueryFunction(MoveController device) {
        this.device = device;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Long tick) {
        return this.device.getProgress();
    }
}
