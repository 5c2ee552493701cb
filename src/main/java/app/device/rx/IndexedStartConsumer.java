package app.device.rx;

import app.callback2.FrameCallback;

import io.reactivex.functions.Consumer;

/**
 * Holds a presenter and an index; received values cause no action.
 */
public final class IndexedStartConsumer implements Consumer<Boolean> {
    public final FrameCallback presenter;
    public final int index;

    /**
     * The constructor stores presenter and index without checks; a null presenter is accepted.
     */
    public IndexedStartConsumer(FrameCallback presenter, int index) {
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void accept(Boolean enabled) {
        // Nothing to do for the received value.
    }
}
