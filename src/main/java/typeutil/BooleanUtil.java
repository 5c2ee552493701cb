package typeutil;

/** Null-safe Boolean tests. */
public final class BooleanUtil {
    private BooleanUtil() {
    }

    /** True only for a non-null TRUE. */
    public static boolean isTrue(Boolean value) {
        return value != null && value;
    }
}
