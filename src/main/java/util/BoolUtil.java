package util;

/** Boolean objects that may be null. */
public final class BoolUtil {
    private BoolUtil() {
    }

    /** True only for a non-null TRUE. */
    public static boolean isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }
}
