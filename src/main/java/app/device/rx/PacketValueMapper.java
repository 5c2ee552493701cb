/*
 * Casts each item to DeviceData, hands it to Stabilizer.mapPacketValue and emits the returned
 * value, one call per item.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class PacketValueMapper implements Function {

    public PacketValueMapper() {
    }

    @Override
    public Object apply(Object packet) throws Exception {
        return Stabilizer.mapPacketValue((DeviceData) packet);
    }

    public PacketValueMapper(int i) {
    }
}
