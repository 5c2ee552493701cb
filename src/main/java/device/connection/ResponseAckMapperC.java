/*
 * Map step that drops the AxisGetMessage reply unread and emits true, so any such response counts
 * as success.
 */
package device.connection;

import app.message.AxisGetMessage;

import io.reactivex.functions.Function;

public final class ResponseAckMapperC implements Function<AxisGetMessage, Boolean> {
    public ResponseAckMapperC() {
    }

    @Override // io.reactivex.functions.Function
    public final Boolean apply(AxisGetMessage axisGetMessage) {
        return true;
    }
}
