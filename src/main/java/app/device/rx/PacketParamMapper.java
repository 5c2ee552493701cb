/*
 * Casts each item to DeviceData, hands it to Stabilizer.mapPacketParam and emits the returned
 * value, one call per item.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

public final class PacketParamMapper implements Function {

    public PacketParamMapper() {
    }

    @Override
    public Object apply(Object packet) throws Exception {
        return Stabilizer.mapPacketParam((DeviceData) packet);
    }

    public PacketParamMapper(int i) {
    }
}
