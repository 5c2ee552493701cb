/*
 * Side-effect consumer that stores each emitted FirmwareVersion on stabilizer.firmwareVersion,
 * replacing the previous value, so later reads of that field see the latest one.
 */
package device.connection;

import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Consumer;

public final class StateConsumer implements Consumer<FirmwareVersion> {
    public final Stabilizer stabilizer;

    public StateConsumer(Stabilizer stabilizer) {
        this.stabilizer = stabilizer;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(FirmwareVersion firmwareVersion) {
        this.stabilizer.firmwareVersion = firmwareVersion;
    }
}
