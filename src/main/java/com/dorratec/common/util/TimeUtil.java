package com.dorratec.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.dorratec.common.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates and durations as text. Server times come as "yyyy-MM-dd HH:mm:ss" (an ISO 8601 form with
 * 'T' and a zone, a plain date, or a number of seconds or milliseconds are read too).
 * Durations in seconds read "mm:ss", or "H:mm:ss" from one hour on.
 */
public final class TimeUtil {
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /** Below this a number is taken as seconds, from it as milliseconds since 1970 (about 1973-03). */
    static final long MILLIS_THRESHOLD = 100_000_000_000L;

    private static final String[] PATTERNS = {DATE_TIME_PATTERN, "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private TimeUtil() {
    }

    // ---- parsing

    /** Milliseconds since 1970 of a server time, or 0 when it is empty or cannot be read. */
    public static long toMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String text = time.trim();
        if (text.matches("\\d+")) {
            long value = Long.parseLong(text);
            return value < MILLIS_THRESHOLD ? value * 1000 : value;
        }
        for (String pattern : PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                Date date = format.parse(text);
                if (date != null) {
                    return date.getTime();
                }
            } catch (ParseException | IllegalArgumentException ignored) {
                // try the next form
            }
        }
        return 0;
    }

    /** Milliseconds since 1970 of a server time (the unit its callers compare with), 0 when it cannot be read. */
    public static long parseToUnixTime(String time) {
        return toMillis(time);
    }

    /** Whether the time has come (an unreadable time counts as past). */
    public static boolean isPast(String time) {
        return toMillis(time) <= System.currentTimeMillis();
    }

    public static boolean hasStarted(String startAt) {
        return isPast(startAt);
    }

    // ---- dates

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** A time stamp for names of files and log records, e.g. "20240131_235959". */
    public static String format(long millis) {
        return format("yyyyMMdd_HHmmss", millis);
    }

    /** "yyyy-MM-dd HH:mm:ss" of a time in milliseconds. */
    public static String formatDateTime(long millis) {
        return format(DATE_TIME_PATTERN, millis);
    }

    /** The date and time of a server time in the language's date order, e.g. "01/31/2024 23:59". */
    public static String formatDateTime(Context context, String time) {
        long millis = toMillis(time);
        return millis == 0 ? "" : format(context.getString(R.string.date_by_lang) + " HH:mm", millis);
    }

    public static String getCurrentTime() {
        return formatDateTime(System.currentTimeMillis());
    }

    /** The last millisecond of today. */
    public static long getEndOfDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * A number below {@link #MILLIS_THRESHOLD} is a duration in seconds ("mm:ss"), a larger one a
     * time in milliseconds ("yyyy-MM-dd HH:mm:ss").
     */
    public static String formatTime(long value) {
        return value < MILLIS_THRESHOLD ? formatDuration(value) : formatDateTime(value);
    }

    public static String formatTime(Long value) {
        return value == null ? "" : formatTime(value.longValue());
    }

    /** "yyyy-MM-dd HH:mm" of a server time, "" when it cannot be read. */
    public static String formatTime(String time) {
        long millis = toMillis(time);
        return millis == 0 ? "" : format("yyyy-MM-dd HH:mm", millis);
    }

    /**
     * How long ago a server time was: "5 minutes ago" within the hour (at least 1 minute),
     * "3 hours ago" within a day, "Yesterday" for the day before, else the date.
     */
    public static String formatTime(Context context, String time) {
        long millis = toMillis(time);
        return millis == 0 ? "" : formatRelative(context, millis, System.currentTimeMillis());
    }

    public static String formatPublishTime(Context context, String time) {
        return formatTime(context, time);
    }

    static String formatRelative(Context context, long millis, long now) {
        long elapsed = Math.max(0, now - millis);
        if (elapsed < TimeUnit.HOURS.toMillis(1)) {
            return context.getString(R.string.minute_ago, (int) Math.max(1, TimeUnit.MILLISECONDS.toMinutes(elapsed)));
        }
        if (elapsed < TimeUnit.DAYS.toMillis(1)) {
            return context.getString(R.string.hour_ago, (int) TimeUnit.MILLISECONDS.toHours(elapsed));
        }
        if (dayDifference(millis, now) == 1) {
            return context.getString(R.string.yesterday);
        }
        return format(context.getString(R.string.date_by_lang), millis);
    }

    /** Whole calendar days from the day of {@code millis} to the day of {@code now}. */
    static int dayDifference(long millis, long now) {
        Calendar from = startOfDay(millis);
        Calendar to = startOfDay(now);
        int days = 0;
        while (from.before(to)) {
            from.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    private static Calendar startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** "Today", "Yesterday" or the date in the language's order, for section headers. */
    public static String formatRelativeDate(Context context, long millis) {
        int days = dayDifference(millis, System.currentTimeMillis());
        if (days == 0) {
            return context.getString(R.string.today);
        }
        if (days == 1) {
            return context.getString(R.string.yesterday);
        }
        return format(context.getString(R.string.date_by_lang), millis);
    }

    public static String formatDate(Context context, long millis) {
        return formatRelativeDate(context, millis);
    }

    /** The album's creation text of a media's date: "yyyy-MM-dd HH:mm:ss". */
    public static String formatCreateAt(long millis) {
        return formatDateTime(millis);
    }

    /**
     * The time left until a server time, e.g. "2 day 3 hour" or "5 hour 20 minute" or
     * "12 minute"; "" once it has passed.
     */
    public static String getDeadline(Context context, String endAt) {
        long left = toMillis(endAt) - System.currentTimeMillis();
        if (left <= 0) {
            return "";
        }
        long days = TimeUnit.MILLISECONDS.toDays(left);
        long hours = TimeUnit.MILLISECONDS.toHours(left) % 24;
        long minutes = Math.max(1, TimeUnit.MILLISECONDS.toMinutes(left) % 60);
        String day = context.getString(R.string.day);
        String hour = context.getString(R.string.hour);
        String minute = context.getString(R.string.minute);
        if (days > 0) {
            return days + " " + day + " " + hours + " " + hour;
        }
        if (hours > 0) {
            return hours + " " + hour + " " + minutes + " " + minute;
        }
        return minutes + " " + minute;
    }

    public static String formatDate(Context context, String endAt) {
        return getDeadline(context, endAt);
    }

    // ---- durations

    /** Seconds as "mm:ss", or "H:mm:ss" from one hour on; a negative count reads as 0. */
    public static String formatDuration(long seconds) {
        long s = Math.max(0, seconds);
        long hours = s / 3600;
        long minutes = s % 3600 / 60;
        long rest = s % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%02d:%02d", minutes, rest);
    }

    public static String formatDuration(Long seconds) {
        return formatDuration(seconds == null ? 0 : seconds.longValue());
    }

    public static String formatSeconds(long seconds) {
        return formatDuration(seconds);
    }

    public static String format(Integer seconds) {
        return formatDuration(seconds == null ? 0 : seconds.longValue());
    }

    public static String formatRemaining(Integer seconds) {
        return format(seconds);
    }

    /** A recording time from a count of frames at 30 per second: "mm:ss:ff". */
    public static String formatFrameTime(int frames) {
        int f = Math.max(0, frames);
        return String.format(Locale.US, "%s:%02d", formatDuration(f / 30), f % 30);
    }

    /** A count of frames, e.g. 300 as "300" and 1200 as "1,200". */
    public static String formatNumber(int number) {
        return String.format(Locale.getDefault(), "%,d", number);
    }
}
