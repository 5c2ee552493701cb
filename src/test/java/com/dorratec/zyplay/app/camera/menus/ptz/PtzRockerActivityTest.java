/*
 * Runs PtzRockerActivity under Robolectric with a connected StandInGimbal and checks results on
 * the gimbal read back through GimbalStandInClient.device().getGimbal(). open() connects the
 * gimbal before it builds the activity, and tearDown destroys the activity before it disconnects
 * the gimbal. Each wait advances the main looper and also sleeps in real time, so work posted to
 * the looper and work done in real time can both progress before the values are read.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static com.dorratec.zyplay.OnScreen.assertNoDeadButton;
import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;

import com.dorratec.device.StandInGimbal;
import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.protocol.constants.WorkingMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import device.GimbalStandIn;
import device.GimbalStandInClient;

/** The PTZ joystick screen, opened from the camera's PTZ menu: its mode buttons set the gimbal's working mode, its rocker turns it. */
@RunWith(RobolectricTestRunner.class)
public class PtzRockerActivityTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<PtzRockerActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            // controller is still null when a test fails before open(), so the null check keeps
            // tearDown from hiding that failure; pause, stop, destroy follows the activity
            // lifecycle order.
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
    }

    private PtzRockerActivity open() throws Exception {
        gimbal.connect();
        controller = Robolectric.buildActivity(PtzRockerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PtzRockerActivity.class)).setup();
        // Runs the tasks posted during setup so the screen's first state is settled before a test
        // reads it.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void lockModeButtonSetsTheGimbalsWorkingMode() throws Exception {
        PtzRockerActivity activity = open();

        activity.lockModeButton.performClick();
        // Waits on the button's selection, the presenter's workingMode field and the mode value
        // read back from the gimbal together, so the assertions below run only after the whole
        // round trip.
        await(() -> activity.lockModeButton.isSelected() && ((RockerPresenterImpl) activity.presenter).workingMode == WorkingMode.L
                && GimbalStandInClient.device().getGimbal().read(InteractCode.WORK_MODE_CODE_R) == WorkingMode.L.code);

        assertEquals(WorkingMode.L.code, GimbalStandInClient.device().getGimbal().read(InteractCode.WORK_MODE_CODE_R));
        assertTrue(activity.lockModeButton.isSelected());
        // The three mode buttons act as one choice: selecting lock leaves follow and fix
        // unselected.
        assertTrue(!activity.followModeButton.isSelected() && !activity.fixModeButton.isSelected());
    }

    /** The connection button, which the screen only marks selected, is not shown: no button on the screen does nothing. */
    @Test
    public void noButtonThatDoesNothingIsShown() throws Exception {
        assertNoDeadButton(open().rockerView);
    }

    @Test
    public void rockerTurnsTheGimbalAndStopHoldsIt() throws Exception {
        PtzRockerActivity activity = open();
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        // The centre of the rocker; the move below goes to x + x / 2, halfway to the right edge
        // (width 400 gives x = 200, moved to 300).
        float x = activity.rockerView.getWidth() / 2f;
        float y = activity.rockerView.getHeight() / 2f;
        activity.followModeButton.performClick();       // pan follow: the rocker pans
        await(() -> ((RockerPresenterImpl) activity.presenter).workingMode == WorkingMode.PF
                && standIn.read(InteractCode.WORK_MODE_CODE_R) == WorkingMode.PF.code);

        // the thumb pushed from the rocker's centre to its right: the gimbal pans
        activity.rockerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.rockerView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + x / 2, y, 0));
        activity.rockerView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + x / 2, y, 0));
        // Polls until angles()[2] has moved by at least 1 or WAIT_MS has passed; each round
        // advances the looper by 10 ms and sleeps 10 ms.
        for (long end = System.currentTimeMillis() + WAIT_MS; Math.abs(standIn.angles()[2]) < 1f && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);    // the screen's command queue sends after 100 ms
            Thread.sleep(10);
        }
        assertTrue(Math.abs(standIn.angles()[2]) >= 1f);

        // the stop button: it holds where it is
        activity.lockingButton.performClick();
        // The loop starts at NaN, which never equals a reading, so it runs at least once; it ends
        // when two reads taken 50 ms apart match, meaning the angle has stopped changing.
        float held = Float.NaN;
        for (long end = System.currentTimeMillis() + WAIT_MS; held != standIn.angles()[2] && System.currentTimeMillis() < end; ) {
            held = standIn.angles()[2];
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The stopped angle must match exactly (tolerance 0), and angles()[0] must still be 0, so
        // the sideways push moved only angles()[2].
        assertEquals(held, standIn.angles()[2], 0f);
        assertEquals(0f, standIn.angles()[0], 0f);
    }
}
