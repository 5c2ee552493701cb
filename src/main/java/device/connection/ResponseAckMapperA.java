/*
 * Map step that discards the BooleanSettingMessage reply without reading it and emits true,
 * reducing the response to an acknowledgement.
 */
package device.connection;

import app.message.BooleanSettingMessage;

import io.reactivex.functions.Function;

public final class ResponseAckMapperA implements Function<BooleanSettingMessage, Boolean> {
    public ResponseAckMapperA() {
    }

    @Override // io.reactivex.functions.Function
    public final Boolean apply(BooleanSettingMessage booleanSettingMessage) {
        return true;
    }
}
