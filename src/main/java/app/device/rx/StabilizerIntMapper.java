/*
 * Calls applyValue on each incoming Stabilizer with the int fixed at construction and returns that
 * call's result instead of the stabilizer.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class StabilizerIntMapper implements Function {
    public final int value;

    public StabilizerIntMapper(int value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        return ((Stabilizer) obj).applyValue(this.value);
    }
}
