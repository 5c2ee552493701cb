/*
 * Combines two Boolean values with the static DeviceManager.combineFlags and emits its result;
 * both arguments must be Boolean, or the casts fail.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.BiFunction;

public final class DualBooleanCombiner implements BiFunction {
    public DualBooleanCombiner() {
    }

    public DualBooleanCombiner(int i) {
    }

    @Override
    public final Object apply(Object first, Object second) {
        return DeviceManager.combineFlags((Boolean) first, (Boolean) second);
    }
}
