/*
 * Casts each received item to Throwable and then discards it.
 */
package app.control;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {

    public ErrorConsumer() {
    }

    @Override
    public void accept(Object p1) {
        Throwable error = (Throwable) p1;
    }

}
