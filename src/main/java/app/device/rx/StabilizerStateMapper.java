/*
 * Maps each Stabilizer item to whatever its getWorkingMode returns; any other item type fails the
 * cast with ClassCastException.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerStateMapper implements Function {
    public StabilizerStateMapper() {
    }

    @Override
    public final Object apply(Object stabilizer) {
        return ((Stabilizer) stabilizer).getWorkingMode();
    }

    public StabilizerStateMapper(int i) {
    }
}
