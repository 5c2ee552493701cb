/*
 * Consumer for byte-array streams that does nothing with each value.
 */
package app.net;

import io.reactivex.functions.Consumer;

public final class ByteArrayConsumer implements Consumer<byte[]> {
    @Override
    public void accept(byte[] bytes) {
        // received data is ignored
    }
}
