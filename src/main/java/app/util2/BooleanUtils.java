/*
 * Null-tolerant helpers that turn strings or boxed Booleans into primitive booleans with a
 * fallback. Creating an instance throws AssertionError.
 */
package app.util2;

import androidx.annotation.Nullable;

public final class BooleanUtils {
    public BooleanUtils() {
        throw new AssertionError("no instance");
    }

    /**
     * Only null returns def; any other string gives Boolean.parseBoolean's result, so "TRUE" gives
     * true and "yes" gives false even when def is true.
     */
    public static boolean parseBooleanOrDefault(String s, boolean def) {
        boolean x = def;
        if (s != null) {
            try {
                x = Boolean.parseBoolean(s);
            } catch (NumberFormatException ignored) {
            }
        }
        return x;
    }

    public static boolean parseBoolean(String s) {
        return parseBooleanOrDefault(s, false);
    }

    public static boolean unboxBooleanOrDefault(@Nullable Boolean x, boolean def) {
        return x != null ? x : def;
    }

    public static boolean unboxBoolean(@Nullable Boolean x) {
        return unboxBooleanOrDefault(x, false);
    }
}
