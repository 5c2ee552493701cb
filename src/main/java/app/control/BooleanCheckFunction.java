/*
 * Maps every Boolean item to Boolean.TRUE, and a non-Boolean input fails the cast with
 * ClassCastException.
 */
package app.control;

import io.reactivex.functions.Function;

public final class BooleanCheckFunction implements Function {

    public BooleanCheckFunction() {
    }

    @Override
    public Object apply(Object item) {
        Boolean bool = (Boolean) item;
        return Boolean.TRUE;
    }
}
