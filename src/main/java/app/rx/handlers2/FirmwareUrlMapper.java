/*
 * Extracts the URL from each FirmwareInfo as a java.util.function step; a null element throws a
 * NullPointerException.
 */
package app.rx.handlers2;

import com.dorratec.device.data.local.entity.FirmwareInfo;

import java.util.function.Function;

public final class FirmwareUrlMapper implements Function<FirmwareInfo, String> {
    public FirmwareUrlMapper() {
    }

    @Override
    public final String apply(FirmwareInfo firmwareInfo) {
        return firmwareInfo.getUrl();
    }

    public FirmwareUrlMapper(int i) {
    }
}
