package util;

import app.device.rx.FirmwareVersion;

/** Firmware versions. */
public final class VersionComparator {
    private VersionComparator() {
    }

    /** Whether no version is known (missing or 0). */
    public static boolean isEmpty(FirmwareVersion version) {
        return version == null || version.isZero();
    }
}
