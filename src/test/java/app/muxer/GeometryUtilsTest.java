/*
 * Checks GeometryUtils' joystick geometry. clampPoint returns the point itself when it lies within
 * the radius, and otherwise a point on the circle in the same direction; getRadian measures an
 * angle in screen coordinates, and getDistance is the straight-line distance.
 */
package app.muxer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The joystick keeps the ball within its radius, in the direction of the finger. */
@RunWith(RobolectricTestRunner.class)
public class GeometryUtilsTest {

    @Test
    public void clampPointKeepsNearPointsAndPullsFarOnesIn() {
        Point center = new Point(100, 100);
        Point near = new Point(110, 100);
        assertSame(near, GeometryUtils.clampPoint(center, near, 50));
        // Worked case: the point is 300 below the centre, beyond radius 50, so it is pulled in
        // along the same line to (100, 150).
        Point clamped = GeometryUtils.clampPoint(center, new Point(100, 400), 50);
        assertEquals(100, clamped.x);
        assertEquals(150, clamped.y);
    }

    @Test
    public void downIsAQuarterTurn() {
        // Screen y grows downward, so a point straight below the origin gives π/2; a 3-4 offset
        // gives distance 5.
        assertEquals(Math.PI / 2, GeometryUtils.getRadian(new Point(0, 0), new Point(0, 10)), 1e-9);
        assertEquals(5.0, GeometryUtils.getDistance(0, 0, 3, 4), 1e-9);
    }
}
