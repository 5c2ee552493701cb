/*
 * Passes each DeviceData packet to Stabilizer.mapPacketReply and emits its result; any other item
 * type throws ClassCastException.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class PacketReplyMapper implements Function {

    public PacketReplyMapper() {
    }

    @Override
    public Object apply(Object packet) throws Exception {
        return Stabilizer.mapPacketReply((DeviceData) packet);
    }

    public PacketReplyMapper(int i) {
    }
}
