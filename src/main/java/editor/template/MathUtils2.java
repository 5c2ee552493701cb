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

    /** curDuration played at speed, rounded to scale decimals. */
    public static double computeDuration(double speed, double curDuration, int scale) {
        return divide(curDuration, speed, scale);
    }

    /** a * b, exact in decimal, e.g. multiply(0.1, 3) = 0.3. */
    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /** A duration counted in timebase units per second, in seconds rounded to scale decimals. */
    public static double toSeconds(double duration, int timebase, int scale) {
        return divide(duration, timebase, scale);
    }

    /** The same as toSeconds. */
    public static double durationToSeconds(double duration, int timebase, int scale) {
        return toSeconds(duration, timebase, scale);
    }
}
