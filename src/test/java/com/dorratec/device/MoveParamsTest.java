/*
 * Checks MoveParams.Builder without Android or Robolectric. A list of AttitudePoint way points is
 * turned into Point2s that keep yaw, roll, pitch and time, while a list of Point2s is passed
 * through as the very same list object.
 */
package com.dorratec.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import app.device.rx.Point2;
import device.connection.AttitudePoint;

/** A move through points takes the camera's way points (AttitudePoint) as well as Point2s. */
public class MoveParamsTest {

    @Test
    public void wayPointsBecomePointsWithTheSameAngles() {
        AttitudePoint wayPoint = new AttitudePoint(30f, 2f, -10f);
        // The time is set after construction, so the builder has to copy it across from the field.
        wayPoint.time = 1500;
        MoveParams params = new MoveParams.Builder(Arrays.asList(wayPoint)).build();
        Point2 point = params.points.get(0);
        assertEquals(30f, point.getYaw(), 0f);
        assertEquals(2f, point.getRoll(), 0f);
        assertEquals(-10f, point.getPitch(), 0f);
        assertEquals(1500, point.getTime());
    }

    @Test
    public void pointsAreKeptAsGiven() {
        List<Point2> points = Arrays.asList(new Point2(1f, 2f, 3f));
        // assertSame: the builder keeps the caller's list object rather than a copy.
        assertSame(points, new MoveParams.Builder(points).build().points);
    }
}
