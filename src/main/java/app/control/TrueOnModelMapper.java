/*
 * Maps any upstream item to Boolean.TRUE; the item's value is never read.
 */
package app.control;

import io.reactivex.functions.Function;

public final class TrueOnModelMapper implements Function {
    public TrueOnModelMapper() {
    }

    @Override
    public final Object apply(Object item) {
        return Boolean.TRUE;
    }
}
