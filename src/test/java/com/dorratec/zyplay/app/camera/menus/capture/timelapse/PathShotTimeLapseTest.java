package com.dorratec.zyplay.app.camera.menus.capture.timelapse;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Observer;

import camera.timelapse.TimeLapseParams;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.StandInGimbal;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import device.GimbalStandIn;
import device.GimbalStandInClient;
import device.GimbalStandInDevice;

/**
 * A time-lapse that the camera screens start (cam.viewmodel.TimeLapseViewModel.startTimeLapse, as
 * the capture dialogs do) on a gimbal whose camera is ready: the gimbal runs it by itself as a path shot.
 */
@RunWith(RobolectricTestRunner.class)
public class PathShotTimeLapseTest {
    private final StandInGimbal gimbal = new StandInGimbal();

    @After
    public void disconnect() {
        gimbal.disconnect();
    }

    /** A photo each second for 5 s where the gimbal is: it takes the 5 frames and the run ends complete. */
    @Test
    public void aPathShotRunsOnTheGimbalToItsEnd() throws Exception {
        gimbal.connect();
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        standIn.plugBox(true);      // the camera on the gimbal is ready

        List<TimeLapseState.State> states = run(new TimeLapseParams(2, new ArrayList<>(), 1000L, 5000L, 1, false), 5);

        assertEquals(TimeLapseState.State.TIMELAPSE_COMPLETE, states.get(states.size() - 1));
        assertTrue(states.contains(TimeLapseState.State.TIMELAPSE_START));
        assertTrue(states.contains(TimeLapseState.State.TIMELAPSE_RUNNING));
    }

    /** A phone gimbal's support file has no move line: the run ends as not supported. */
    @Test
    public void aGimbalWithNoMoveLineDoesNotRunIt() throws Exception {
        GimbalStandIn phoneGimbal = new GimbalStandIn(Model.SMOOTH4);
        gimbal.connect(new Stabilizer(new GimbalStandInDevice(phoneGimbal, Model.SMOOTH4.getName(), "02:00:00:00:00:02"), Model.SMOOTH4, 0));
        phoneGimbal.plugBox(true);

        List<TimeLapseState.State> states = run(new TimeLapseParams(2, new ArrayList<>(), 1000L, 5000L, 1, false), 0);

        assertEquals(TimeLapseState.State.DEVICE_NOT_SUPPORT, states.get(states.size() - 1));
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

    /** Starts the time-lapse and gives the states it showed once it ended (the frames to take counted as given). */
    private static List<TimeLapseState.State> run(TimeLapseParams params, int frames) throws InterruptedException {
        com.dorratec.zyplay.app.cam.viewmodel.TimeLapseViewModel screen = new com.dorratec.zyplay.app.cam.viewmodel.TimeLapseViewModel();
        List<TimeLapseState.State> states = new CopyOnWriteArrayList<>();
        Observer<Object> observer = value -> {
            if (value instanceof TimeLapseState) {
                TimeLapseState state = (TimeLapseState) value;
                states.add(state.getState());
                if (state.getState() == TimeLapseState.State.TIMELAPSE_START) {
                    assertEquals(frames, state.getTotalCount());
                }
            }
        };
        screen.state.observeForever(observer);
        try {
            screen.startTimeLapse(params);
            await(() -> ended(states));
            assertTrue(ended(states));
            return states;
        } finally {
            screen.state.removeObserver(observer);
            DeviceManager.getInstance().disposePathShot();
        }
    }

    private static boolean ended(List<TimeLapseState.State> states) {
        if (states.isEmpty()) {
            return false;
        }
        TimeLapseState.State last = states.get(states.size() - 1);
        return last == TimeLapseState.State.TIMELAPSE_COMPLETE || last == TimeLapseState.State.DEVICE_NOT_SUPPORT
                || last == TimeLapseState.State.TIMELAPSE_ERROR;
    }
}
