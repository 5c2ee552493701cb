/*
 * Null-safe string checks. Creating an instance throws AssertionError.
 */
package app.util2;

public final class StringUtils {
    public StringUtils() {
        throw new AssertionError("no instance");
    }

    /**
     * Two nulls count as equal, and one null against a non-null is unequal.
     */
    public static boolean isEqual(String s1, String s2) {
        if (s1 == null && s2 == null) {
            return true;
        } else return s1 != null && s1.equals(s2);
    }

    /**
     * A whitespace-only string such as " " is not empty here.
     */
    public static boolean isNullOrEmpty(String in) {
        return in == null || in.isEmpty();
    }
}
