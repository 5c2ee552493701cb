package lang;

/**
 * Reads a LiveData's Boolean, which is null before the first value is posted.
 */
public final class BoolUtil {
    private BoolUtil() {
    }

    /** The value, or def when it is null. */
    public static boolean orDefault(Boolean value, boolean def) {
        return value == null ? def : value;
    }
}
