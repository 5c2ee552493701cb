/*
 * Combines a byte array and a success flag: it stores the bytes as lastBytes on the object held in
 * owner's this$0 field and emits only the flag.
 */
package app.device.rx;

import io.reactivex.functions.BiFunction;

public final class ConnectionResultCombiner implements BiFunction {

    public final ConnectionWriter owner;

    public ConnectionResultCombiner(ConnectionWriter owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object o, Object o1) throws Exception {
        byte[] bytes = (byte[]) o;
        Boolean success = (Boolean) o1;
        owner.this$0.lastBytes = bytes;
        return success;
    }
}
