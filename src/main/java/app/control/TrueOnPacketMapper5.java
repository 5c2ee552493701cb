/*
 * Replaces any upstream item with Boolean.TRUE, keeping only that an item came.
 */
package app.control;

import io.reactivex.functions.Function;

public final class TrueOnPacketMapper5 implements Function {
    public TrueOnPacketMapper5() {
    }

    @Override
    public final Object apply(Object item) {
        return Boolean.TRUE;
    }
}
