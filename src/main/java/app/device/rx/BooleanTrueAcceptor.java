/*
 * Maps each KeyFuncSetMessage to Boolean.TRUE; the message content is never read, and only its
 * type is checked by the cast.
 */
package app.device.rx;

import app.device.message.KeyFuncSetMessage;

import io.reactivex.functions.Function;

public final class BooleanTrueAcceptor implements Function {
    public BooleanTrueAcceptor() {
    }

    public BooleanTrueAcceptor(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        KeyFuncSetMessage keyFuncSetMessage = (KeyFuncSetMessage) obj;
        return Boolean.valueOf(true);
    }
}
