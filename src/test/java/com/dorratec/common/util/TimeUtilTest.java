/*
 * Checks the time helpers' duration texts, their parsing of server time strings into epoch
 * milliseconds, the seconds-or-millis choice when formatting, and relative texts against a given
 * now. Every test runs under UTC and the US locale, so results do not depend on the machine. The
 * previous defaults are saved before each test and put back after it.
 */
package com.dorratec.common.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.TimeZone;

/** Durations, server times and "how long ago" texts. */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {
    private TimeZone zone;
    private Locale locale;

    @Before
    public void useUtc() {
        // Keeps the JVM-wide defaults so restore can put them back; other tests in the same run
        // would otherwise see UTC.
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void durationsReadMinutesAndSecondsThenHours() {
        // A negative duration shows as zero; under an hour it is mm:ss, and from an hour on the
        // hours are unpadded, so 3600 s reads 1:00:00.
        assertEquals("00:00", TimeUtil.formatDuration(-5));
        assertEquals("00:59", TimeUtil.formatDuration(59));
        assertEquals("01:05", TimeUtil.formatDuration(65));
        assertEquals("1:00:00", TimeUtil.formatDuration(3600));
    }

    @Test
    public void serverTimesAreReadInTheirForms() {
        assertEquals(10_000L, TimeUtil.toMillis("1970-01-01 00:00:10"));
        assertEquals(10_000L, TimeUtil.toMillis("1970-01-01T00:00:10+00:00"));
        assertEquals(86_400_000L, TimeUtil.toMillis("1970-01-02"));
        // A bare number is read as epoch seconds, so 1700000000 s becomes 1 700 000 000 000 ms; an
        // unreadable text gives 0.
        assertEquals(1_700_000_000_000L, TimeUtil.toMillis("1700000000"));
        assertEquals(0L, TimeUtil.toMillis("not a time"));
        assertEquals(10_000L, TimeUtil.parseToUnixTime("1970-01-01 00:00:10"));
    }

    @Test
    public void smallNumbersAreDurationsLargeOnesTimes() {
        // 120 is read as seconds and shown as a duration, while the large value is read as
        // milliseconds and shown as a timestamp.
        assertEquals("02:00", TimeUtil.formatTime(120L));
        assertEquals("2023-11-14 22:13:20", TimeUtil.formatTime(1_700_000_000_000L));
    }

    @Test
    public void relativeTimesCountMinutesHoursThenDays() {
        Context context = RuntimeEnvironment.getApplication();
        long now = TimeUtil.toMillis("2024-05-10 12:00:00");
        // Five seconds ago already reads as one minute.
        assertEquals("1 minutes ago", TimeUtil.formatRelative(context, now - 5_000, now));
        assertEquals("30 minutes ago", TimeUtil.formatRelative(context, now - 30 * 60_000, now));
        assertEquals("3 hours ago", TimeUtil.formatRelative(context, now - 3 * 3_600_000, now));
        // One o'clock the day before is 35 hours before noon yet still reads Yesterday, so the
        // calendar day decides; nine days back gives the full date in month/day/year order.
        assertEquals("Yesterday", TimeUtil.formatRelative(context, TimeUtil.toMillis("2024-05-09 01:00:00"), now));
        assertEquals("05/01/2024", TimeUtil.formatRelative(context, TimeUtil.toMillis("2024-05-01 08:00:00"), now));
    }
}
