/*
 * Casts each item to String and then discards it, so nothing is logged or stored.
 */
package app.control;

import io.reactivex.functions.Consumer;

public final class StringLogConsumer implements Consumer {

    public StringLogConsumer() {
    }

    @Override
    public void accept(Object p1) {
        String text = (String) p1;
    }
}
