package com.dorratec.zyplay.app.camera.menus.capture.timelapse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.StandInGimbal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** An offline (gimbal-run) timelapse sends its path shot through DeviceManager. */
@RunWith(RobolectricTestRunner.class)
public class PathShotTimeLapseTest {
    private final StandInGimbal gimbal = new StandInGimbal();

    @After
    public void disconnect() {
        gimbal.disconnect();
    }

    /** The stand-in gimbal's support file names no move line, so the run ends as not supported. */
    @Test
    public void singlePhotoPathOnTheStandInIsNotSupported() throws Exception {
        gimbal.connect();

        TimeLapseViewModel timeLapse = new TimeLapseViewModel(2, 1, new ArrayList<>(), 1000L, 0L, 5000L, false);
        timeLapse.start();
        waitFor(() -> timeLapse.getValue() != null);

        assertEquals(TimeLapseState.State.DEVICE_NOT_SUPPORT, ((TimeLapseState) timeLapse.getValue()).getState());
        assertTrue(!timeLapse.isRunning());
    }

    /** Without a connected gimbal the run fails at once and shows the error state. */
    @Test
    public void withoutAGimbalTheRunFails() {
        DeviceManager.getInstance().disconnect();
        TimeLapseViewModel timeLapse = new TimeLapseViewModel(2, 1, new ArrayList<>(), 1000L, 0L, 5000L, false);
        timeLapse.start();
        ShadowLooper.idleMainLooper();

        assertEquals(TimeLapseState.State.TIMELAPSE_ERROR, ((TimeLapseState) timeLapse.getValue()).getState());
    }

    private interface Condition {
        boolean met();
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.met(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
