/*
 * Discards its input value and always returns Boolean.TRUE.
 */
package app.control;

import io.reactivex.functions.Function;

public final class TrueResultFunctionLong implements Function {
    @Override
    public final Object apply(Object value) {
        return Boolean.TRUE;
    }
}
