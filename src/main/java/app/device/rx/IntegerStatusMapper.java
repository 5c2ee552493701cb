/*
 * Ignores its input and returns the result of fetchIntegerStatus on deviceManager.commands, which
 * is evaluated afresh for every item that reaches this mapper.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

public final class IntegerStatusMapper implements Function {
    public final DeviceManager deviceManager;

    public IntegerStatusMapper(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public final Object apply(Object obj) {
        return this.deviceManager.commands.fetchIntegerStatus();
    }
}
