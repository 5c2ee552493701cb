/*
 * Maps each Boolean item to Boolean.TRUE whatever its value; the cast rejects non-Boolean items
 * with ClassCastException.
 */
package app.device.rx;

import io.reactivex.functions.Function;

public final class BooleanToTrueMapper implements Function {
    public BooleanToTrueMapper() {
    }

    @Override
    public final Object apply(Object item) {
        Boolean value = (Boolean) item;
        return Boolean.TRUE;
    }

    public BooleanToTrueMapper(int i) {
    }
}
