/*
 * An RxJava Consumer whose accept only casts each item to Boolean, throwing ClassCastException for
 * any other non-null type.
 */
package app.device.rx;

import io.reactivex.functions.Consumer;

public final class BooleanIgnoringConsumer implements Consumer {
    public BooleanIgnoringConsumer() {
    }

    @Override
    public final void accept(Object item) {
        Boolean value = (Boolean) item;
    }

    public BooleanIgnoringConsumer(int i) {
    }
}
