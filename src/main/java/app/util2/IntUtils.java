/*
 * Null-tolerant helpers that turn strings or boxed Integers into primitive ints, falling back to a
 * default. Creating an instance throws AssertionError.
 */
package app.util2;

import androidx.annotation.Nullable;

public final class IntUtils {
    public IntUtils() {
        throw new AssertionError("no instance");
    }

    /**
     * Integer.parseInt does not trim and rejects out-of-range values, so " 5", "2.0" and
     * "3000000000" all return def.
     */
    public static int parseIntOrDefault(String s, int def) {
        int x = def;
        if (s != null) {
            try {
                x = Integer.parseInt(s);
            } catch (NumberFormatException ignored) {
            }
        }
        return x;
    }

    public static int parseInt(String s) {
        return parseIntOrDefault(s, 0);
    }

    public static int unboxIntOrDefault(@Nullable Integer x, int def) {
        return x != null ? x : def;
    }

    public static int unboxInt(@Nullable Integer x) {
        return unboxIntOrDefault(x, 0);
    }
}
