/*
 * Casts each item to DeviceData, hands it to Stabilizer.mapPacketState and emits the returned
 * value, one call per item.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class PacketStateMapper implements Function {

    public PacketStateMapper() {
    }

    @Override
    public Object apply(Object packet) throws Exception {
        return Stabilizer.mapPacketState((DeviceData) packet);
    }

    public PacketStateMapper(int i) {
    }
}
