/*
 * Ignores its argument, null included, and returns Boolean.TRUE.
 */
package app.control;

import io.reactivex.functions.Function;

public final class TrueResultFunctionK1 implements Function {
    @Override
    public final Object apply(Object value) {
        return Boolean.TRUE;
    }
}
