/*
 * Null-tolerant helpers that turn strings or boxed Floats into primitive floats, falling back to a
 * default. Creating an instance throws AssertionError.
 */
package app.util2;

import androidx.annotation.Nullable;

public final class FloatUtils {
    public FloatUtils() {
        throw new AssertionError("no instance");
    }

    /**
     * Null or unparsable input returns def. Float.parseFloat trims whitespace and accepts
     * suffixes, so "1.5f" gives 1.5.
     */
    public static float parseFloatOrDefault(String s, float def) {
        float x = def;
        if (s != null) {
            try {
                x = Float.parseFloat(s);
            } catch (NumberFormatException ignored) {
            }
        }
        return x;
    }

    public static float parseFloat(String s) {
        return parseFloatOrDefault(s, 0f);
    }

    public static float unboxFloatOrDefault(@Nullable Float x, float def) {
        return x != null ? x : def;
    }

    public static float unboxFloat(@Nullable Float x) {
        return unboxFloatOrDefault(x, 0f);
    }
}
