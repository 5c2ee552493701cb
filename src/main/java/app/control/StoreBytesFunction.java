package app.control;

import io.reactivex.functions.BiFunction;

/**
 * Stores the first argument on the handler as byte[] and returns the second unchanged. A
 * non-byte[] first argument throws ClassCastException.
 */
public final class StoreBytesFunction implements BiFunction {
    public final BleConnectionHandler.WriteSession session;

    public StoreBytesFunction(BleConnectionHandler.WriteSession session) {
        super();
        this.session = session;
    }

    @Override
    public final Object apply(Object bytes, Object result) {
        // keep the bytes on the session's enclosing handler and pass the result through
        this.session.getHandler().lastBytes = ((byte[])bytes);
        return result;
    }
}
