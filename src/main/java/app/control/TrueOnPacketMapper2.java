/*
 * Maps any upstream item to Boolean.TRUE, keeping only the fact that it arrived.
 */
package app.control;

import io.reactivex.functions.Function;

public final class TrueOnPacketMapper2 implements Function {
    public TrueOnPacketMapper2() {
    }

    @Override
    public final Object apply(Object item) {
        return Boolean.TRUE;
    }
}
