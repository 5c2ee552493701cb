/*
 * Passes the FirmwareDownloader given at construction, together with each accepted value cast to
 * String, to the static FirmwareDownloader.reserveSlot; non-String input throws
 * ClassCastException.
 */
package app.rx.handlers2;

import com.dorratec.device.firmware.FirmwareDownloader;


import java.util.function.Consumer;

public final class DeviceStringConsumer implements Consumer {
    public final FirmwareDownloader device;

    public DeviceStringConsumer(FirmwareDownloader device) {
        this.device = device;
    }

    @Override
    public final void accept(Object url) {
        FirmwareDownloader.reserveSlot(this.device, (String) url);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
