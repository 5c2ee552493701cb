package com.dorratec.common.util;

/** Counts and sizes as short text; see {@link NumberFormatUtils}. */
public final class CountFormatter {
    private CountFormatter() {
    }

    /** 999 as "999", 1500 as "1.5k", 123456 as "123k". */
    public static String format(double count) {
        return NumberFormatUtils.formatCountLowerK(count);
    }

    /** 999 as "999", 1500 as "1.5K". */
    public static String formatCount(double count) {
        return NumberFormatUtils.formatCountUpperK(count);
    }

    /** A size in bytes, e.g. 1536 with 2 digits as "1.5K". */
    public static String format(double bytes, int digits) {
        return NumberFormatUtils.formatBytesWithDigits(bytes, digits);
    }

    /** The index of the value in the array, or -1. */
    public static int indexOf(int value, int[] values) {
        return NumberFormatUtils.indexOfInt(value, values);
    }
}
