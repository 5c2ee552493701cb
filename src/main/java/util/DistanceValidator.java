package util;

/** Numbers of the upgrade modules as text. */
public final class DistanceValidator {
    private DistanceValidator() {
    }

    /** The number in decimal, "" when it is missing. */
    public static String format(Integer value) {
        return value == null ? "" : String.valueOf(value);
    }
}
