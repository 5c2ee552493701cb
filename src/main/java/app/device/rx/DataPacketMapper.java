/*
 * Unwraps each DataPacket into its content, so later stages receive the payload instead of the
 * packet object.
 */
package app.device.rx;

import packet.DataPacket;

import io.reactivex.functions.Function;

public final class DataPacketMapper implements Function {
    public DataPacketMapper() {
    }

    public DataPacketMapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DataPacket) obj).getContent();
    }
}
