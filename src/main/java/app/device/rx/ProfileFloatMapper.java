package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Function;

/**
 * Ignores the item, sends the float fixed at construction through deviceManager.commands.sendFloat
 * and returns that call's result; the same value is sent for every item.
 */
public final class ProfileFloatMapper implements Function {
    public final DeviceManager deviceManager;
    public final float value;

    public ProfileFloatMapper(DeviceManager deviceManager, float value) {
        this.deviceManager = deviceManager;
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        return this.deviceManager.commands.sendFloat(this.value);
    }
}
