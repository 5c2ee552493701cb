/*
 * Number-to-text helpers: byte sizes scaled by 1024 with a unit letter, counts shortened with a k
 * or K suffix, half-up rounding through BigDecimal, and linear index lookups in arrays.
 */
package com.dorratec.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class NumberFormatUtils {
    public static String formatBytes(double bytes) {
        return formatBytesWithDigits(bytes, 2);
    }

    /**
     * 根据提供的字节数返回该状态的字符串表示形式
     *
     * @param bytes 字节数
     * @return 返回该状态的字符串表示形式
     */
    public static String formatBytesWithDigits(double bytes, int scaledDigits) {
        int counter = 0;
        double div = bytes;
        double temp;
        while (true) {
            // The loop divides by 1024 while the quotient stays at or above 1, at most five times.
            // Counts of 4 and 5 both get "T". For example, 1536 becomes 1.5 after one division and
            // is returned as "1.5K".
            if (!((temp = div / 1024) >= 1) || counter >= 5) {
                break;
            }
            counter++;
            div = temp;
        }
        String unit = "";
        switch (counter) {
            case 0:
                unit = "B";
                break;
            case 1:
                unit = "K";
                break;
            case 2:
                unit = "M";
                break;
            case 3:
                unit = "G";
                break;
            default:
                unit = "T";
                break;
        }
        return roundDouble(div, scaledDigits) + unit;
    }

    public static double roundDouble(double d, int scale) {
        // valueOf goes through the double's shortest decimal text, so 2.675 rounds to 2.68 rather
        // than following its binary value.
        BigDecimal bd = BigDecimal.valueOf(d);
        bd = bd.setScale(scale, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    public static float roundFloat(float f, int scale) {
        BigDecimal bd = BigDecimal.valueOf(f);
        bd = bd.setScale(scale, RoundingMode.HALF_UP);
        return bd.floatValue();
    }

    public static float roundLong(long value, int scale) {
        BigDecimal bd = BigDecimal.valueOf(value);
        // A negative scale rounds to tens, hundreds and so on. For example, 15 with scale -1 gives
        // 20.
        bd = bd.setScale(scale, RoundingMode.HALF_UP);
        return bd.floatValue();
    }

    /**
     * Negative counts give "0". Counts below 1000 are truncated by cutting at the dot, so 999.9
     * gives "999". Counts strictly between 1000 and 100000 get one decimal, e.g. "1.5k". Exactly
     * 1000 and anything from 100000 up take the last branch, giving "1k" and "250k" for 250000.
     */
    public static String formatCountLowerK(double count) {
        if (count < 0) {
            return String.valueOf(0).split("\\.")[0];
        } else if (count < 1000) {
            return String.valueOf(count).split("\\.")[0];
        } else if (count > 1000 && count < 100000) {
            // The default locale can write a comma as the decimal separator.
            return String.format(Locale.getDefault(), "%.1f", count / 1000).concat("k");
        } else {

            return String.valueOf(count / 1000).split("\\.")[0] + "k";
        }
    }

    /**
     * Every count from 1000 up keeps one decimal, so 1000 gives "1.0K" and 250000 gives "250.0K".
     */
    public static String formatCountUpperK(double count) {
        if (count < 0) {
            return String.valueOf(0).split("\\.")[0];
        } else if (count < 1000) {
            return String.valueOf(count).split("\\.")[0];
        } else  {
            return String.format(Locale.getDefault(), "%.1f", count / 1000).concat("K");
        }
    }

    /** A count as short text with a lower-case k, e.g. 1500 as "1.5k"; see formatCountLowerK. */
    public static String format(double count) {
        return formatCountLowerK(count);
    }

    /** A count as short text with an upper-case K, e.g. 1500 as "1.5K"; see formatCountUpperK. */
    public static String formatCount(double count) {
        return formatCountUpperK(count);
    }

    public static int indexOfInt(int value, int[] val) {
        if (val.length == 0) {
            return -1;
        }
        for (int i = 0; i < val.length; i++) {
            if (value == val[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * contentEquals compares characters whatever the CharSequence type is. A null value gives -1.
     */
    public static int indexOfSequence(String value, CharSequence[] items) {
        if (items.length == 0 || value == null) return -1;
        for (int i = 0; i < items.length; i++) {
            if (value.contentEquals(items[i])) {
                return i;
            }
        }
        return -1;
    }


}
