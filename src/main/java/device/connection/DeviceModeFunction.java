/*
 * Maps an emitted WorkingMode to the result of device.startPrepare(); the mode itself is never
 * read, so every mode, even null, leads to the same call.
 */
package device.connection;

import com.dorratec.device.MoveController;
import com.dorratec.protocol.constants.WorkingMode;

import io.reactivex.functions.Function;

public final class DeviceModeFunction implements Function<WorkingMode, Object> {
    public final MoveController device;

    public DeviceModeFunction(MoveController device) {
        this.device = device;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(WorkingMode workingMode) {
        return this.device.startPrepare();
    }
}
