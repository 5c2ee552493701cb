/*
 * Ignores the incoming item and emits the value of observeStartup on the stored MoveController,
 * calling it again for each item.
 */
package app.device.rx;

import com.dorratec.device.MoveController;

import io.reactivex.functions.Function;

public final class WorkingModeMapper implements Function {
    public final MoveController device;

    public WorkingModeMapper(MoveController device) {
        this.device = device;
    }

    @Override
    public Object apply(Object select) throws Exception {
        return device.observeStartup();
    }
}
