/*
 * Rx consumer that forwards each received Integer to the static DeviceManager.handleReset.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Consumer;

/**
 * Passes the received value to DeviceManager.handleReset.
 */
public final class DeviceResetConsumer implements Consumer<Integer> {
    public DeviceResetConsumer() {}

    /**
     * The int argument is unused.
     */
    public DeviceResetConsumer(int i) {}

    @Override
    public void accept(Integer value) {
        DeviceManager.handleReset(value);
    }
}
