/*
 * Configures TimelapseController with a mode, optional way points, an interval, a duration, a save
 * form and a final flag, then starts it and reads the state its task holds. The interval mode
 * reaches the start state and reports its shot count and type. The crane-moving mode stops at the
 * disconnected state because no gimbal is connected here. countSegmentIntervals is a static
 * calculation, checked without any controller or device.
 */
package com.dorratec.zyplay.app.camera.menus.capture.timelapse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.timelapse.TimelapseController;
import device.connection.AttitudePoint;

/** Timelapse jobs through TimelapseController: mode 2 is the interval timelapse, mode 3 the crane-moving one. */
@RunWith(RobolectricTestRunner.class)
public class TimelapseTasksTest {

    private static WayPoints point(float yaw, float pitch) {
        // Roll is set to 0 here, so each point carries all three angles.
        return new WayPoints().setYawAngel(yaw).setPitchAngle(pitch).setRollAngle(0f);
    }

    @Test
    public void intervalTimelapseStartsAndCountsItsShots() {
        TimelapseController controller = new TimelapseController();
        // The interval mode takes no way points, so null is passed for them.
        controller.configure(2, null, 1000, 3000, 1, false);
        controller.start();
        // The task holds the latest state as its value; right after start, that value is the start
        // state.
        TimeLapseState state = (TimeLapseState) controller.task.getValue();
        assertEquals(TimeLapseState.State.TIMELAPSE_START, state.getState());
        // 3000 ms at 1000 ms counts both ends: 4 shots; saveForm 1 keeps them on the phone.
        assertEquals(4, state.getTotalCount());
        assertEquals(1, state.getType());
        assertTrue(controller.isRunning());
        assertFalse(controller.task.isSaveToCamera());
        controller.stopTask();
        assertFalse(controller.isRunning());
    }

    @Test
    public void craneMovingTimelapseNeedsTheGimbal() {
        TimelapseController controller = new TimelapseController();
        List<WayPoints> points = Arrays.asList(point(0f, 0f), point(90f, 0f));
        controller.configure(3, points, 2000, 60000, 1, true);
        // Start checks for a gimbal before running, so with none connected the task reports a
        // disconnect and never runs.
        controller.start();
        TimeLapseState state = (TimeLapseState) controller.task.getValue();
        assertEquals(TimeLapseState.State.DEVICE_DISCONNECT, state.getState());
        assertFalse(controller.isRunning());
    }

    @Test
    public void pathIsCutIntoEqualSteps() {
        // 90 degrees of yaw over 60 s at one shot per 2 s: 30 steps of 3 degrees.
        List<AttitudePoint> path = Arrays.asList(new AttitudePoint(0f, 0f, 0f), new AttitudePoint(90f, 0f, 0f));
        assertEquals(30, CraneMovingTimeLapse.countSegmentIntervals(path, 60000, 2000));
    }
}
