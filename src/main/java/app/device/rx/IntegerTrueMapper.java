/*
 * Maps every item, whatever its value or type, to Boolean.TRUE, so downstream sees only a signal.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class IntegerTrueMapper implements Function {

    public IntegerTrueMapper() {
    }

    @Override
    public Object apply(Object touch) throws Exception {
        return Boolean.TRUE;
    }

    public IntegerTrueMapper(int i) {
    }
}
