/*
 * Runs Stabilizer.checkValues on each int array and then emits that same array object, so this
 * step passes data through after the check.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class IntArrayStabilizerMapper implements Function {
    public IntArrayStabilizerMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        int[] values = (int[]) obj;
        Stabilizer.checkValues(values);
        return values;
    }

    public IntArrayStabilizerMapper(int i) {
    }
}
