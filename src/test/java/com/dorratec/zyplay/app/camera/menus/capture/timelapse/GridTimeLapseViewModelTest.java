/*
 * Tests the grid timelapse model. generateGridPoints spreads points between two corner way points,
 * and start and startGridMove report their outcome as the model's value. The points run along one
 * row from the first corner's yaw to the second's, then come back along the next row, so the rows
 * alternate direction. With the clockwise flag off, yaw goes the other way round the circle, and a
 * result past a full turn is wrapped by 360. No gimbal is connected here, so start ends in the
 * disconnected state.
 */
package com.dorratec.zyplay.app.camera.menus.capture.timelapse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.device.rx.Point2;

/** The grid timelapse: its points between two corners, row by row back and forth, and its start without a gimbal. */
@RunWith(RobolectricTestRunner.class)
public class GridTimeLapseViewModelTest {

    /**
     * Sets only yaw and pitch; roll keeps the way point's default.
     */
    private static WayPoints point(float yaw, float pitch) {
        return new WayPoints().setYawAngel(yaw).setPitchAngle(pitch);
    }

    private static GridTimeLapseViewModel grid(List<WayPoints> corners, int numHor, int numVer, boolean clockwise) {
        // Holds the constructor's 1000 and final false arguments fixed, so each test varies only
        // the corners, the column and row counts, and the direction.
        return new GridTimeLapseViewModel(corners, numHor, numVer, 1000, clockwise, false);
    }

    @Test
    public void clockwiseRowsRunBackAndForth() {
        List<WayPoints> corners = Arrays.asList(point(0, 0), point(90, 30));
        // With corners (0,0) and (90,30), three columns and two rows, yaw steps by 90/2 = 45 and
        // pitch by 30/1 = 30. The first row goes 0, 45, 90 and the second comes back 90, 45, 0.
        List<Point2> points = grid(corners, 3, 2, true).generateGridPoints(corners, 3, 2);
        float[][] expected = {{0, 0}, {45, 0}, {90, 0}, {90, 30}, {45, 30}, {0, 30}};
        assertEquals(expected.length, points.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], points.get(i).yaw, 0.001f);
            assertEquals(expected[i][1], points.get(i).pitch, 0.001f);
        }
    }

    @Test
    public void counterClockwiseGoesTheLongWayAndWraps() {
        List<WayPoints> corners = Arrays.asList(point(30, 0), point(90, 0));
        List<Point2> points = grid(corners, 3, 1, false).generateGridPoints(corners, 3, 1);
        // 300 degrees in two steps of 150: 30, -120, then -270 wrapped to 90.
        assertEquals(30, points.get(0).yaw, 0.001f);
        assertEquals(-120, points.get(1).yaw, 0.001f);
        assertEquals(90, points.get(2).yaw, 0.001f);
    }

    @Test
    public void onlyTwoCornersMakeAGrid() {
        List<WayPoints> one = Collections.singletonList(point(0, 0));
        // With a single corner the method gives null, not an empty list.
        assertNull(grid(one, 3, 2, true).generateGridPoints(one, 3, 2));
    }

    @Test
    public void startWithoutAGimbalReportsDisconnected() {
        GridTimeLapseViewModel model = grid(Arrays.asList(point(0, 0), point(90, 30)), 3, 2, true);
        model.start();
        // The model's value is cast to TimeLapseState; with no gimbal, start also leaves the model
        // not running.
        assertEquals(TimeLapseState.State.DEVICE_DISCONNECT, ((TimeLapseState) model.getValue()).getState());
        assertEquals(false, model.isRunning());
    }

    @Test
    public void aGridMoveWithOneCornerReportsAnError() {
        GridTimeLapseViewModel model = grid(Collections.singletonList(point(0, 0)), 3, 2, true);
        // With only one corner, the grid move ends in an error state rather than a disconnect.
        model.startGridMove();
        assertEquals(TimeLapseState.State.TIMELAPSE_ERROR, ((TimeLapseState) model.getValue()).getState());
    }
}
