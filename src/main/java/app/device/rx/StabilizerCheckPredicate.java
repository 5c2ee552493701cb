/*
 * Filter test that passes each item, cast to Stabilizer, to the device's checkStabilizer along
 * with the flag fixed at construction, and keeps the item when that returns true.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Predicate;

public final class StabilizerCheckPredicate implements Predicate {
    public final boolean enabled;
    public final DeviceManager device;

    public StabilizerCheckPredicate(DeviceManager device, boolean enabled) {
        this.device = device;
        this.enabled = enabled;
    }

    @Override
    public boolean test(Object stabilizer) throws Exception {
        return device.checkStabilizer((Stabilizer) stabilizer, enabled);
    }
}
