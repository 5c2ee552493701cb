package editor.template;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Exact decimal arithmetic for the editor's times and ratios. */
public final class MathUtils2 {

    private MathUtils2() {
    }

    /**
     * a / b rounded half up to the given number of decimals, e.g. divide(1, 3, 2) = 0.33. A zero b
     * throws ArithmeticException.
     */
    public static double divide(double a, double b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
