package numbers;

import gimbal.Version;

/** Checks on firmware versions; a null version counts as zero. */
public final class Versions {
    private Versions() {
    }

    public static boolean isZero(Version version) {
        return version == null || version.isZero();
    }

    public static boolean isAtLeast(Version version, Version minimum) {
        return version != null && version.isAtLeast(minimum);
    }
}
