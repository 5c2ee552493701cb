/*
 * Ignores its input and returns the held stabilizer's refreshState result, making one refreshState
 * call for each item.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StringStabilizerMapper implements Function {
    public final Stabilizer stabilizer;

    public StringStabilizerMapper(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    @Override
    public final Object apply(Object obj) {
        return this.stabilizer.refreshState();
    }
}
