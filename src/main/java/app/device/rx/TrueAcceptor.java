/*
 * Maps each FlagMessage to Boolean.TRUE without reading it; only the cast checks that the item is
 * a FlagMessage.
 */
package app.device.rx;

import message.FlagMessage;

import io.reactivex.functions.Function;

public final class TrueAcceptor implements Function {
    public TrueAcceptor() {
    }

    public TrueAcceptor(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        FlagMessage flagMessage = (FlagMessage) obj;
        return Boolean.valueOf(true);
    }
}
