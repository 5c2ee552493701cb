/*
 * Keeps a URL only when FirmwareDownloader's static isNotQueued check returns true, given the held
 * downloader and that URL.
 */
package app.rx.handlers2;

import com.dorratec.device.firmware.FirmwareDownloader;

import java.util.function.Predicate;

public final class FirmwareStringPredicate implements Predicate<String> {
    public final FirmwareDownloader firmwareManager;

    public FirmwareStringPredicate(FirmwareDownloader firmwareDownloader) {
        this.firmwareManager = firmwareDownloader;
    }

    @Override
    public final boolean test(String url) {
        return FirmwareDownloader.isNotQueued(this.firmwareManager, url);
    }
}
