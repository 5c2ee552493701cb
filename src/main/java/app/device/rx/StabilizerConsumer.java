package app.device.rx;

import io.reactivex.functions.Consumer;

/**
 * Accepts and discards every item, so subscribing with it only drives the stream.
 */
public final class StabilizerConsumer implements Consumer {

    public StabilizerConsumer() {
    }

    @Override
    public void accept(Object success) throws Exception {
        // Nothing to do with the emitted stabilizer.
    }

    public StabilizerConsumer(int i) {
    }
}
