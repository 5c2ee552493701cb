/*
 * An RxJava Consumer that casts each value to Long; any other type throws ClassCastException.
 */
package app.task;

import io.reactivex.functions.Consumer;

public final class LongConsumer implements Consumer {
    public LongConsumer() {
    }

    public LongConsumer(int i) {
    }

    @Override
    public final void accept(Object value) {
        Long l = (Long) value;
    }
}
