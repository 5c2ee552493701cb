package app.util;

import com.dorratec.common.util.NumberFormatUtils;

/**
 * Editor times in microseconds as seconds, rounded half up to a number of decimals:
 * 1,234,567 µs with 2 decimals is 1.23 s.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static float toSeconds(long micros, int decimals) {
        return NumberFormatUtils.roundFloat(micros / 1_000_000f, decimals);
    }

    public static float format(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }

    public static float convert(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }

    public static float microsToSeconds(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }

    public static float formatSeconds(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }

    public static float formatTime(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }

    public static float roundTime(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }

    public static float roundTo(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }

    public static float scale(long micros, int decimals) {
        return toSeconds(micros, decimals);
    }
}
