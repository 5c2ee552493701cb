/*
 * Casts each item to Integer, passes it to Stabilizer.mapIntegerValue and emits the returned
 * value, one call per item.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class IntegerValueMapper implements Function {

    public IntegerValueMapper() {
    }

    @Override
    public Object apply(Object power) throws Exception {
        return Stabilizer.mapIntegerValue((Integer) power);
    }

    public IntegerValueMapper(int i) {
    }
}
