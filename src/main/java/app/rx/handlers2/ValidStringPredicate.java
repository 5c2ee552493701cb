/*
 * Keeps only URLs for which FirmwareDownloader.hasText returns true. Both constructors leave the
 * instance without state.
 */
package app.rx.handlers2;

import com.dorratec.device.firmware.FirmwareDownloader;

import java.util.function.Predicate;

public final class ValidStringPredicate implements Predicate<String> {
    public ValidStringPredicate() {
    }

    @Override
    public final boolean test(String url) {
        return FirmwareDownloader.hasText(url);
    }

    public ValidStringPredicate(int i) {
    }
}
