/*
 * Replaces each upstream item with Boolean.TRUE, whatever type or value it has.
 */
package app.control;

import io.reactivex.functions.Function;

public final class TrueOnPacketMapper implements Function {
    public TrueOnPacketMapper() {
    }

    @Override
    public final Object apply(Object item) {
        return Boolean.TRUE;
    }
}
