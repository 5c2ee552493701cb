/*
 * Map step that discards the Command it receives and emits true as a plain acknowledgement.
 */
package device.connection;

import io.reactivex.functions.Function;

public final class PacketAckMapperA implements Function<Command, Boolean> {
    public PacketAckMapperA() {
    }

    @Override // io.reactivex.functions.Function
    public final Boolean apply(Command command) {
        return true;
    }
}
