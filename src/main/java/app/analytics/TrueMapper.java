/*
 * Maps any input to Boolean.TRUE and ignores its content.
 */
package app.analytics;

import io.reactivex.functions.Function;

public final class TrueMapper implements Function {
    @Override
    public final Object apply(Object entity) {
        return Boolean.TRUE;
    }
}
