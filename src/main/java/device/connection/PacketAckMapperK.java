/*
 * Ignores the incoming Command entirely and emits true, so any reply counts as success.
 */
package device.connection;

import io.reactivex.functions.Function;

public final class PacketAckMapperK implements Function<Command, Boolean> {
    public PacketAckMapperK() {
    }

    @Override // io.reactivex.functions.Function
    public final Boolean apply(Command command) {
        return true;
    }
}
