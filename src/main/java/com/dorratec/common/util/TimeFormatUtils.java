/*
 * Formats microsecond durations as minutes and seconds text, rounding the seconds by a chosen
 * mode, and converts microseconds to rounded seconds.
 */
package com.dorratec.common.util;

import java.math.RoundingMode;

public class TimeFormatUtils {
    public static float microsToRoundedSeconds(long micros, int roundingDigit) {
        return NumberFormatUtils.roundFloat(micros * 0.000001F, roundingDigit);
    }

    public static String formatTime(long microseconds) {
        return formatTimeWithMode(microseconds, RoundingMode.HALF_UP, false);
    }

    public static String formatTimeWithMode(long microseconds, RoundingMode mode, boolean showTenths) {
        // Integer division truncates toward whole milliseconds. seconds first holds the
        // milliseconds left over within the current minute.
        long milliseconds = microseconds / 1000;
        long minutes = milliseconds / 60 / 1000;
        long seconds = milliseconds % 60000;
        // Any mode other than CEILING or FLOOR rounds half-up.
        switch (mode) {
            case CEILING:
                seconds = (long) Math.ceil(seconds * 1.0 / 1000);
                break;
            case FLOOR:
                seconds =  (long) Math.floor(seconds * 1.0 / 1000);
                break;
            case HALF_UP:
            default:
                seconds = Math.round(seconds * 1.0 / 1000);
                break;
        }

        // Rounding can reach a full minute. For example, 59,600,000 µs is 59600 ms, which rounds
        // to 60 seconds and prints "01:00".
        if (seconds == 60) {
            minutes += 1;
            seconds = 0;
        }

        // Minutes are padded to two digits but not capped, so 125 minutes prints "125".
        String formatTime = (minutes < 10 ? "0" : "") + minutes + ":";
        formatTime += seconds < 10 ? "0" + seconds : seconds;
        if (showTenths) {
            formatTime += ".";
            // Despite the flag's name this shows hundredths. For example, 59600 ms with FLOOR
            // prints "00:59.60".
            long centiSeconds = (milliseconds % 1000) / 10;
            formatTime += centiSeconds < 10 ? "0" + centiSeconds : centiSeconds;
        }
        return formatTime;
    }

    public static String formatTimeFloor(long microseconds) {
        return formatTimeWithMode(microseconds, RoundingMode.FLOOR, false);
    }

    public static String formatTimeFloorWithTenths(long microseconds) {
        return formatTimeWithMode(microseconds, RoundingMode.FLOOR, true);
    }

}
