/*
 * RxJava map step that discards the incoming Boolean, false or even null, and always emits true.
 */
package device.connection;

import io.reactivex.functions.Function;

public final class BooleanAckMapper implements Function<Boolean, Boolean> {
    public BooleanAckMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final Boolean apply(Boolean value) {
        return true;
    }
}
