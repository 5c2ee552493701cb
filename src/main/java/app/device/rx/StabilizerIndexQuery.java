/*
 * For each String item, returns getParameterValue for the index fixed at construction on the
 * captured Stabilizer. The string is cast, but its content does not affect the result, so every
 * item yields the same query.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerIndexQuery implements Function {
    public final Stabilizer stabilizer;
    public final int index;

    public StabilizerIndexQuery(Stabilizer stabilizer, int index) {
        this.stabilizer = stabilizer;
        this.index = index;
    }

    @Override
    public final Object apply(Object obj) {
        Stabilizer stabilizer = this.stabilizer;
        int index = this.index;
        String str = (String) obj;
        return stabilizer.getParameterValue(index);
    }
}
