package l8;

/**
 * Unboxing that treats a missing value as 0 (a LiveData that has not been set yet).
 */
public final class IntUtil {
    private IntUtil() {
    }

    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }
}
