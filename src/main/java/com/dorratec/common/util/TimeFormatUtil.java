package com.dorratec.common.util;

import android.content.Context;

import java.util.Locale;

/** Times as text; see {@link TimeUtil}. */
public final class TimeFormatUtil {
    private TimeFormatUtil() {
    }

    /** Seconds as "mm:ss", or "H:mm:ss" from one hour on. */
    public static String formatDuration(long seconds) {
        return TimeUtil.formatDuration(seconds);
    }

    public static String formatTime(String serverTime) {
        return TimeUtil.formatTime(serverTime);
    }

    /** How long ago a server time was ("5 minutes ago", "Yesterday", a date). */
    public static String formatRelativeTime(Context context, String serverTime) {
        return TimeUtil.formatTime(context, serverTime);
    }

    /**
     * An exposure time in nanoseconds as a camera shows it: "1/125" below a second, else
     * seconds such as "2" or "1.5".
     */
    public static String formatShutterSpeed(long nanos) {
        if (nanos <= 0) {
            return "0";
        }
        if (nanos < 1_000_000_000L) {
            return "1/" + Math.round(1_000_000_000d / nanos);
        }
        double seconds = nanos / 1_000_000_000d;
        return seconds == Math.rint(seconds)
                ? String.valueOf((long) seconds)
                : String.format(Locale.US, "%.1f", seconds);
    }
}
