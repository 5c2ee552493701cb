/*
 * Checks DistanceValidator's per-axis deltas, straight-line distances and path totals on attitude
 * points given as pitch, yaw and roll.
 */
package geometry;

import static org.junit.Assert.assertEquals;

import app.device.rx.Point2;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Attitude distances that the way-point and timelapse planners rest on. */
public class DistanceValidatorTest {

    private static Point2 p(float pitch, float yaw, float roll) {
        Point2 point = new Point2();
        point.pitch = pitch;
        point.yaw = yaw;
        point.roll = roll;
        return point;
    }

    @Test
    public void axisDeltaTakesTheShortWayRound() {
        // Index 1 is yaw here: 350 to 10 is 20 degrees through 0, not 340. Index 0 is pitch, where
        // 10 to 40 gives 30, and index 3 gives 0 for these points.
        assertEquals(20f, DistanceValidator.axisDelta(p(0, 350, 0), p(0, 10, 0), 1), 0.001f);
        assertEquals(30f, DistanceValidator.axisDelta(p(10, 0, 0), p(40, 0, 0), 0), 0.001f);
        assertEquals(0f, DistanceValidator.axisDelta(p(10, 0, 0), p(40, 0, 0), 3), 0.001f);
    }

    @Test
    public void aLockedAxisCountsAsZero() {
        // An INVALID_VALUE pitch counts as 0, so the delta to 15 is 15.
        assertEquals(15f, DistanceValidator.axisDelta(p(Point2.INVALID_VALUE, 0, 0), p(15, 0, 0), 0), 0.001f);
    }

    @Test
    public void distanceIsTruncatedAndPathsAddUp() {
        assertEquals(5, DistanceValidator.distance(p(0, 0, 0), p(3, 4, 0)));
        // The square root of 2, about 1.41, truncates to 1.
        assertEquals(1, DistanceValidator.distance(p(0, 0, 0), p(1, 1, 0)));
        assertEquals(10.0, DistanceValidator.totalDistance(Arrays.asList(p(0, 0, 0), p(3, 4, 0), p(6, 8, 0))), 0.001);
        assertEquals(0.0, DistanceValidator.totalDistance(Collections.singletonList(p(1, 2, 3))), 0.001);
    }
}
