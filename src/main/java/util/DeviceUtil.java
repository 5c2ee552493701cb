package util;

/**
 * Phone models whose cameras need special white-balance handling. No model is known to need it,
 * so both checks answer false.
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** Whether manual white balance must stay off on this phone. */
    public static boolean isWhiteBalanceBlocked() {
        return false;
    }

    /** Whether this phone reports no white balance and should show the default one. */
    public static boolean needsDefaultWhiteBalance() {
        return false;
    }
}
