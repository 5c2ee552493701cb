package util;

import app.control.DoubleValue;

/** Firmware versions as numbers. */
public final class Versions {
    private Versions() {
    }

    /** Whether the version is known and at least {@code minimum}. */
    public static boolean isAtLeast(DoubleValue version, DoubleValue minimum) {
        return version != null && version.compareTo(minimum) >= 0;
    }
}
