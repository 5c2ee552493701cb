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

    /** Whether the version is known and the same as or newer than {@code minimum}. */
    public static boolean isAtLeast(FirmwareVersion version, FirmwareVersion minimum) {
        return version != null && version.isAtLeast(minimum);
    }
}
