/*
 * Maps each CommandMessage to its getCommand result; other item types fail the cast with
 * ClassCastException.
 */
package app.device.rx;

import app.device.message.CommandMessage;

import io.reactivex.functions.Function;

public final class ValueExtractor implements Function {
    public ValueExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((CommandMessage) obj).getCommand();
    }

    public ValueExtractor(int i) {
    }
}
