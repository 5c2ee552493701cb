/*
 * Map step that ignores the ByteMessage it receives and always emits true as a plain
 * acknowledgement.
 */
package device.connection;

import app.message.ByteMessage;

import io.reactivex.functions.Function;

public final class ResponseAckMapperB implements Function<ByteMessage, Boolean> {
    public ResponseAckMapperB() {
    }

    @Override // io.reactivex.functions.Function
    public final Boolean apply(ByteMessage byteMessage) {
        return true;
    }
}
