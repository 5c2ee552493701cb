/*
 * Replaces every item, whatever its type or value, with the Integer 1.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class ConstantOneMapper implements Function {
    public ConstantOneMapper() {
    }

    public ConstantOneMapper(int i) {
    }

    @Override
    public final Object apply(Object item) {
        return Integer.valueOf(1);
    }
}
