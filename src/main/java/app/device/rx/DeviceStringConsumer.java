/*
 * Passes each emitted String to the static DeviceManager.onStringReceived; items that are not
 * Strings fail the cast.
 */
package app.device.rx;

import com.dorratec.device.DeviceManager;

import io.reactivex.functions.Consumer;

public final class DeviceStringConsumer implements Consumer {
    public DeviceStringConsumer() {
    }

    @Override
    public final void accept(Object text) {
        DeviceManager.onStringReceived((String) text);
    }

    public DeviceStringConsumer(int i) {
    }
}
