/*
 * Maps each Command item through the static Stabilizer.mapCommand and emits its result; other item
 * types fail the cast.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerCommandMapper implements Function {
    public StabilizerCommandMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return Stabilizer.mapCommand((Command) obj);
    }

    public StabilizerCommandMapper(int i) {
    }
}
