package com.dorratec.common.util;

/** Counts as short text; see {@link NumberFormatUtils}. */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /** 999 as "999", 1500 as "1.5k", 123456 as "123k". */
    public static String format(double count) {
        return NumberFormatUtils.formatCountLowerK(count);
    }

    /** 999 as "999", 1500 as "1.5K". */
    public static String formatCount(double count) {
        return NumberFormatUtils.formatCountUpperK(count);
    }
}
