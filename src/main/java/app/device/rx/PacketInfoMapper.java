/*
 * Passes each DeviceData packet to Stabilizer.mapPacketInfo and emits its result; any other item
 * type throws ClassCastException.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class PacketInfoMapper implements Function {

    public PacketInfoMapper() {
    }

    @Override
    public Object apply(Object packet) throws Exception {
        return Stabilizer.mapPacketInfo((DeviceData) packet);
    }

    public PacketInfoMapper(int i) {
    }
}
