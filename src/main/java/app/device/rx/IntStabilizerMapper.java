/*
 * Converts each Integer item with the static Stabilizer.mapInteger and emits the result; a
 * non-Integer item fails the cast.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class IntStabilizerMapper implements Function {
    public IntStabilizerMapper() {
    }

    public IntStabilizerMapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return Stabilizer.mapInteger((Integer) obj);
    }
}
