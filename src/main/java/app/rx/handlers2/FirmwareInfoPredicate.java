/*
 * Keeps a FirmwareInfo only when the held FirmwareDownloader's isStale returns true for it. It
 * implements java.util.function.Predicate, as used by Java stream filters, not the RxJava
 * interface.
 */
package app.rx.handlers2;

import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.device.firmware.FirmwareDownloader;

import java.util.function.Predicate;

public final class FirmwareInfoPredicate implements Predicate<FirmwareInfo> {
    public final FirmwareDownloader firmwareManager;

    public FirmwareInfoPredicate(FirmwareDownloader firmwareDownloader) {
        this.firmwareManager = firmwareDownloader;
    }

    @Override
    public final boolean test(FirmwareInfo firmwareInfo) {
        return this.firmwareManager.isStale(firmwareInfo);
    }
}
