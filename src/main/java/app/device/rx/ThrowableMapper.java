/*
 * Passes each Throwable through MathUtils.ignoreTimeout and emits whatever that static call
 * returns.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class ThrowableMapper implements Function {
    public ThrowableMapper() {
    }

    public ThrowableMapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return MathUtils.ignoreTimeout((Throwable) obj);
    }
}
