package util;

/** Integer objects that may be null. */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static int toInt(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }
}
