/*
 * Sets the value of each accepted Map.Entry to null. Whether that write reaches a backing map, or
 * is allowed at all, depends on the entry's implementation.
 */
package app.rx.handlers2;


import java.util.Map;
import java.util.function.Consumer;

public final class NullValueEntryConsumer implements Consumer {

    public NullValueEntryConsumer() {
    }

    @Override
    public final void accept(Object entry) {
        ((Map.Entry) entry).setValue(null);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public NullValueEntryConsumer(int i) {
    }
}
