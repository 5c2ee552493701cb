/*
 * Rx consumer that forwards each received id string to the static Stabilizer.handleId.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Consumer;

/**
 * Passes the received id to Stabilizer.handleId.
 */
public final class StringStabilizerConsumer implements Consumer<String> {
    public StringStabilizerConsumer() {}

    /**
     * The int argument is unused.
     */
    public StringStabilizerConsumer(int i) {}

    @Override
    public void accept(String id) {
        Stabilizer.handleId(id);
    }
}
