/*
 * Runs MessageDispatcher.checkResponse on each payload message and passes it on; if the check
 * throws, the stream errors.
 */
package app.net;

import app.device.message.PayloadMessage;

import io.reactivex.functions.Function;

public final class StateUpdateFunction implements Function<PayloadMessage, PayloadMessage> {
    @Override
    public PayloadMessage apply(PayloadMessage responseHolder) {
        MessageDispatcher.checkResponse(responseHolder);

        return responseHolder;
    }
}
