/*
 * Forwards each accepted value, cast to String, to download2 on the FirmwareDownloader given at
 * construction; a non-String value throws ClassCastException.
 */
package app.rx.handlers2;

import com.dorratec.device.firmware.FirmwareDownloader;


import java.util.function.Consumer;

public final class DeviceMessageConsumer implements Consumer {
    public final FirmwareDownloader device;

    public DeviceMessageConsumer(FirmwareDownloader device) {
        this.device = device;
    }

    @Override
    public final void accept(Object url) {
        this.device.download2((String) url);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
