/*
 * Map step that discards the StringMessage it receives, whatever its text, and emits true in its
 * place.
 */
package device.connection;

import app.message.StringMessage;

import io.reactivex.functions.Function;

public final class ResponseAckMapperD implements Function<StringMessage, Boolean> {
    public ResponseAckMapperD() {
    }

    @Override // io.reactivex.functions.Function
    public final Boolean apply(StringMessage stringMessage) {
        return true;
    }
}
