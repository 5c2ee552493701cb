/*
 * Maps any String to stabilizer.getHeading(); the string is unused, so each emission only triggers
 * a heading call on the captured stabilizer.
 */
package device.connection;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerKeyFunction implements Function<String, Object> {
    public final Stabilizer stabilizer;

    public StabilizerKeyFunction(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(String s) {
        return this.stabilizer.getHeading();
    }
}
