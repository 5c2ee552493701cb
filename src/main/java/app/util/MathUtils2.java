package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/** Rounding half up to a number of decimals, and sizes in bytes as text. */
public final class MathUtils2 {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private MathUtils2() {
    }

    public static float round(float value, int decimals) {
        return MathUtils.round(value, decimals);
    }

    public static double round(double value, int decimals) {
        return new BigDecimal(Double.toString(value)).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    /** A size in bytes with 1024 to the unit: formatSize(1572864, 1) is "1.5MB", 512 is "512B". */
    public static String formatSize(long bytes, int decimals) {
        double value = Math.max(0, bytes);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            return (long) value + UNITS[0];
        }
        return String.format(Locale.US, "%." + decimals + "f", round(value, decimals)) + UNITS[unit];
    }
}
