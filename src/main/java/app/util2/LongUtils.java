/*
 * Helpers that turn strings into Long values or unbox them, falling back to a default. The results
 * stay boxed, so a null def comes back as null.
 */
package app.util2;

import androidx.annotation.Nullable;

public final class LongUtils {
    public LongUtils() {
        throw new AssertionError("no instance");
    }

    /**
     * Null returns def, and so does an unparsable or out-of-range string, such as "12a" or
     * "9223372036854775808".
     */
    public static Long parseLongOrDefault(String s, Long def) {
        try {
            return s == null ? def : Long.parseLong(s);
        } catch (NumberFormatException ignored) {
            return def;
        }
    }

    public static Long parseLong(String s) {
        return parseLongOrDefault(s, 0L);
    }

    public static Long unboxLongOrDefault(@Nullable Long x, Long def) {
        return x == null ? def : x;
    }

    public static Long unboxLong(@Nullable Long x) {
        return x == null ? 0L : x;
    }
}
