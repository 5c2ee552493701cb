/*
 * Replaces every upstream item with Boolean.TRUE, ignoring its type and its value.
 */
package app.control;

import io.reactivex.functions.Function;

public final class TrueOnParamsMapper implements Function {
    public TrueOnParamsMapper() {
    }

    @Override
    public final Object apply(Object item) {
        return Boolean.TRUE;
    }
}
