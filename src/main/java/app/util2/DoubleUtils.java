/*
 * Null-tolerant helpers that turn strings or boxed Doubles into primitive doubles, falling back to
 * a default. Creating an instance throws AssertionError.
 */
package app.util2;

import androidx.annotation.Nullable;

public final class DoubleUtils {
    public DoubleUtils() {
        throw new AssertionError("no instance");
    }

    /**
     * Null or unparsable input returns def. Double.parseDouble trims whitespace, so " 2.5 " gives
     * 2.5, while "2,5" gives def.
     */
    public static double parseDoubleOrDefault(String s, double def) {
        double x = def;
        if (s != null) {
            try {
                x = Double.parseDouble(s);
            } catch (NumberFormatException ignored) {
            }
        }
        return x;
    }

    public static double parseDouble(String s) {
        return parseDoubleOrDefault(s, 0);
    }

    public static double unboxDoubleOrDefault(@Nullable Double x, double def) {
        return x != null ? x : def;
    }

    public static double unboxDouble(@Nullable Double x) {
        return unboxDoubleOrDefault(x, 0);
    }
}
