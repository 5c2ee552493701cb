package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Rounding half up to a number of decimals: round(0.675f, 2) is 0.68. */
public final class MathUtils {
    private MathUtils() {
    }

    public static float round(float value, int decimals) {
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).floatValue();
    }
}
