/*
 * Compares firmware versions with handling for null values, and formats numbers with two decimals
 * independent of the device locale.
 */
package gimbal.util;

import java.util.Locale;
import java.util.Objects;

import app.device.rx.FirmwareVersion;

public class ValueComparator {

    public static boolean isGreater(FirmwareVersion l, FirmwareVersion r) {
        // A null left operand is treated as version 0.0 before comparing; the right operand is
        // passed on unchanged.
        if (l == null) {
            l = new FirmwareVersion(0.0);
        }

        return l.isGreaterThan(r);
    }

    public static boolean isGreaterOrEqual(FirmwareVersion l, FirmwareVersion r) {
        if (l == null) {
            l = new FirmwareVersion(0.0);
        }

        return l.compareTo(r) >= 0;
    }

    public static boolean isLess(FirmwareVersion l, FirmwareVersion r) {
        if (l == null) {
            l = new FirmwareVersion(0.0);
        }

        return l.isLessThan(r);
    }

    public static boolean isLessOrEqual(FirmwareVersion l, FirmwareVersion r) {
        if (l == null) {
            l = new FirmwareVersion(0.0);
        }

        return l.compareTo(r) <= 0;
    }

    public static boolean equalsSafe(FirmwareVersion l, FirmwareVersion r) {
        // True when both are null, false when only one is.
        return Objects.equals(l, r);
    }

    public static boolean isZero(FirmwareVersion v) {
        // A null version is not zero here, unlike the comparisons above, which treat a null left
        // side as 0.0.
        return Objects.equals(v, new FirmwareVersion(0.0));
    }

    public static String formatTwoDecimals(double value) {
        // Locale.ROOT keeps a dot as the decimal separator, e.g. 3.14159 gives 3.14 and 2.5 gives
        // 2.50.
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
