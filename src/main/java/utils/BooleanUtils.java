package utils;

/** Boolean objects that may be null. */
public final class BooleanUtils {
    private BooleanUtils() {
    }

    /** The value, or {@code defaultValue} when it is null. */
    public static boolean getOrDefault(Boolean value, boolean defaultValue) {
        return value == null ? defaultValue : value;
    }
}
