/*
 * Maps every item, whatever its value, to Boolean.TRUE, which turns any emission into a plain
 * success signal.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class LongToTrueMapper implements Function {

    public LongToTrueMapper() {
    }

    @Override
    public Object apply(Object touch) throws Exception {
        return Boolean.TRUE;
    }

    public LongToTrueMapper(int i) {
    }
}
