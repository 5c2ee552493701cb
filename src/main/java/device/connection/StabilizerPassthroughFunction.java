/*
 * Replaces each Boolean with the Stabilizer captured at construction, so a chain carries on with
 * the device object after a Boolean step, whatever its value.
 */
package device.connection;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerPassthroughFunction implements Function<Boolean, Stabilizer> {
    public final Stabilizer stabilizer;

    public StabilizerPassthroughFunction(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    @Override // io.reactivex.functions.Function
    public Stabilizer apply(Boolean value) {
        return this.stabilizer;
    }
}
