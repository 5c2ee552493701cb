package app.device.rx;

import io.reactivex.functions.Consumer;

/**
 * Accepts a Boolean and takes no action on it.
 */
public final class BooleanIgnoringConsumer implements Consumer {
    public BooleanIgnoringConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Boolean value = (Boolean) obj;
    }

    public BooleanIgnoringConsumer(int i) {
    }
}
