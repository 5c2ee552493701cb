/*
 * Checks TimeFormatter's timeline arithmetic, in microseconds, over two clips: 0 to 4 s at 2x,
 * then 1 to 4 s at 1x.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TimeFormatterTimelineTest {

    private static TimelineClip clip(long start, long end, double speed) {
        return new TimelineClip() {
            @Override public long getStartTime() { return start; }
            @Override public long getEndTime() { return end; }
            @Override public double getSpeed() { return speed; }
        };
    }

    // 4 s of source at 2x, then 3 s (from 1 s to 4 s) at 1x.
    private final List<TimelineClip> clips = Arrays.asList(clip(0L, 4_000_000L, 2.0), clip(1_000_000L, 4_000_000L, 1.0));

    @Test
    public void positionCountsEarlierClipsThenOffsetInCurrent() {
        // Clip 1 at 2 s: 4 s of source for clip 0 plus 1 s into clip 1 (2 s minus its 1 s start);
        // by clip speed, clip 0 counts 4/2 = 2 s.
        assertEquals(4_000_000L + 1_000_000L, TimeFormatter.getPosition(1, 2_000_000L, clips));
        assertEquals(2_000_000L + 1_000_000L, TimeFormatter.getPositionByClipSpeed(1, 2_000_000L, clips));
        assertEquals(1_000_000L, TimeFormatter.getPositionBySpeed(0, 2_000_000L, clips));
        // At a global 4x: clip 0 gives 4/4 = 1 s and the 1 s offset gives 0.25 s.
        assertEquals(1_000_000L + 250_000L, TimeFormatter.getPositionBySpeed(1, 2_000_000L, clips, 4.0));
    }

    @Test
    public void totalDurationUsesClipSpeedUnlessGlobalSpeedGiven() {
        // By clip speeds: 4/2 + 3/1 = 5 s.
        assertEquals(5_000_000L, TimeFormatter.getTotalDuration(clips));
        // At a global 2x: the 7 s of source halve to 3.5 s.
        assertEquals(3_500_000L, TimeFormatter.getTotalDurationBySpeed(clips, 2.0));
        // At -1.0 the 1x clip yields its 3 s, 4 s minus 1 s.
        assertEquals(3_000_000L, TimeFormatter.getClipDuration(clips.get(1), -1.0));
    }
}
