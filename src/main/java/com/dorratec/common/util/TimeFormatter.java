package com.dorratec.common.util;

import android.content.Context;

/** Times as text; see {@link TimeUtil}. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** A time stamp for names of files and log records, e.g. "20240131_235959". */
    public static String format(long millis) {
        return TimeUtil.format(millis);
    }

    /** How long ago a server time was ("5 minutes ago", "Yesterday", a date). */
    public static String format(Context context, String serverTime) {
        return TimeUtil.formatTime(context, serverTime);
    }

    public static String formatTime(Context context, String serverTime) {
        return TimeUtil.formatTime(context, serverTime);
    }

    public static String formatWithContext(Context context, String serverTime) {
        return TimeUtil.formatTime(context, serverTime);
    }

    public static String formatTime(String serverTime) {
        return TimeUtil.formatTime(serverTime);
    }

    /** Seconds as "mm:ss"; null reads as 0. */
    public static String formatTime(Integer seconds) {
        return TimeUtil.format(seconds);
    }

    public static String formatDuration(long seconds) {
        return TimeUtil.formatDuration(seconds);
    }

    public static String formatSeconds(long seconds) {
        return TimeUtil.formatDuration(seconds);
    }

    /** "yyyy-MM-dd HH:mm:ss" of a time in milliseconds. */
    public static String formatDateTime(long millis) {
        return TimeUtil.formatDateTime(millis);
    }

    public static String formatTimestamp(long millis) {
        return TimeUtil.formatDateTime(millis);
    }

    public static String getCurrentTime() {
        return TimeUtil.getCurrentTime();
    }

    /** "Today", "Yesterday" or the date, for section headers. */
    public static String formatDate(Context context, long millis) {
        return TimeUtil.formatRelativeDate(context, millis);
    }

    /** The time left until a server time ("2 day 3 hour"); "" once it has passed. */
    public static String formatDeadline(Context context, String serverTime) {
        return TimeUtil.getDeadline(context, serverTime);
    }

    public static boolean isBeforeNow(String serverTime) {
        return TimeUtil.isPast(serverTime);
    }

    public static long parseMillis(String serverTime) {
        return TimeUtil.toMillis(serverTime);
    }

    public static long parseTimestamp(String serverTime) {
        return TimeUtil.toMillis(serverTime);
    }

    /** Milliseconds since 1970 of a server time. */
    public static long toUnixTime(String serverTime) {
        return TimeUtil.parseToUnixTime(serverTime);
    }

    /** The last millisecond of today. */
    public static long getToday() {
        return TimeUtil.getEndOfDay();
    }
}
