/*
 * Rx function for flatMap that hands each DeviceData to the static Stabilizer.decodePacket and
 * continues with its source.
 */
package app.device.rx;

import com.dorratec.device.Stabilizer;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Maps device data through Stabilizer.decodePacket.
 */
public final class PacketDecodeMapper implements Function<DeviceData, ObservableSource<?>> {
    public PacketDecodeMapper() {}

    /**
     * The int argument is unused.
     */
    public PacketDecodeMapper(int i) {}

    @Override
    public ObservableSource<?> apply(DeviceData data) {
        return Stabilizer.decodePacket(data);
    }
}
