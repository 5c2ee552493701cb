/*
 * Rx error consumer that disconnects the held device manager on any error, whatever the Throwable
 * says.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Consumer;

/**
 * Disconnects the device when an error arrives.
 */
public final class ErrorDisconnectConsumer implements Consumer<Throwable> {
    public final DeviceManager device;

    public ErrorDisconnectConsumer(DeviceManager device) {
        this.device = device;
    }

    @Override
    public void accept(Throwable throwable) {
        // The throwable is neither logged nor rethrown here.
        device.disconnect();
    }
}
