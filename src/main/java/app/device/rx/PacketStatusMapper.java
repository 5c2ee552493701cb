/*
 * Passes each DeviceData packet to Stabilizer.mapPacketStatus and emits its result; any other item
 * type throws ClassCastException.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class PacketStatusMapper implements Function {

    public PacketStatusMapper() {
    }

    @Override
    public Object apply(Object packet) throws Exception {
        return Stabilizer.mapPacketStatus((DeviceData) packet);
    }

    public PacketStatusMapper(int i) {
    }
}
