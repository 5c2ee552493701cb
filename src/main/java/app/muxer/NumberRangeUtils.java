package app.muxer;

import app.media3.StringHelper;

/**
 * Number labels for pickers and numbers kept in view tags, by the rules of {@link StringHelper}.
 */
public final class NumberRangeUtils {
    private NumberRangeUtils() {
    }

    /** The labels from start to end, padded to the width of end: range(0, 59) gives "00" to "59". */
    public static String[] range(int start, int end) {
        return StringHelper.formatRange(start, end);
    }

    /** A tag that holds a number as text; null or other text gives 0. */
    public static int toInt(Object tag) {
        return StringHelper.parseIntSafe(tag);
    }
}
