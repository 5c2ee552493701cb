/*
 * Rx consumer that forwards each received string to the static Stabilizer.handleMessage.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Consumer;

/**
 * Consumer that forwards the incoming message to Stabilizer.handleMessage.
 */
public final class StabilizerMessageConsumer implements Consumer<String> {
    public StabilizerMessageConsumer() {}

    /**
     * The int argument is unused.
     */
    public StabilizerMessageConsumer(int i) {}

    @Override
    public void accept(String message) {
        Stabilizer.handleMessage(message);
    }
}
