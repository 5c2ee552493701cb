/*
 * Rx function for flatMap that passes each Integer to the static Stabilizer.mapCommandResult and
 * continues with the Boolean source returned.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Maps an integer value through Stabilizer.mapCommandResult.
 */
public final class IntegerCommandMapper implements Function<Integer, ObservableSource<Boolean>> {
    public IntegerCommandMapper() {}

    /**
     * The int argument is unused.
     */
    public IntegerCommandMapper(int i) {}

    @Override
    public ObservableSource<Boolean> apply(Integer value) {
        return Stabilizer.mapCommandResult(value);
    }
}
