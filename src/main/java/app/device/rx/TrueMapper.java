/*
 * Maps every item to Boolean.TRUE and discards its content, so downstream sees only that an
 * emission happened.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class TrueMapper implements Function {

    public TrueMapper() {
    }

    @Override
    public Object apply(Object message) throws Exception {
        return Boolean.TRUE;
    }

    public TrueMapper(int i) {
    }
}
