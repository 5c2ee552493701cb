package utils;

/** Boolean objects that may be null; see {@link app.util2.BooleanUtils}. */
public final class BooleanUtils {
    private BooleanUtils() {
    }

    /** The value, or {@code defaultValue} when it is null. */
    public static boolean getOrDefault(Boolean value, boolean defaultValue) {
        return app.util2.BooleanUtils.unboxBooleanOrDefault(value, defaultValue);
    }
}
