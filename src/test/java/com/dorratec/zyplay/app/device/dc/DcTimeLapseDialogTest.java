package com.dorratec.zyplay.app.device.dc;

import static com.dorratec.zyplay.OnScreen.assertOnScreen;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.StandInGimbal;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.AppDatabase;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;
import com.dorratec.zyplay.app.device.dc.dialog.DcTimeLapseDialog;
import com.dorratec.zyplay.app.device.dc.widget.CameraModeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/**
 * The DC screen's moving time-lapse: its mode opens the time-lapse dialog, whose plan, shutter and duration are
 * picked as shown rows, and its start hands the time-lapse to the screen (the gimbal linked).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DcTimeLapseDialogTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    /**
     * Stays null until the test builds the activity, so tearDown only winds down an activity that
     * was set up.
     */
    private ActivityController<SybeNixActivity> controller;

    /**
     * The activity is paused, stopped and destroyed before the gimbal is disconnected, so the
     * screen is gone before its link is closed.
     */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
    }

    /** A finger's swipe down the shown mode list until its first mode (moving time-lapse) is in the middle. */
    private static void swipeToFirstMode(CameraModeView modes) {
        // Runs pending main-looper work so the mode list has laid out and filled its positions
        // before it is measured and touched.
        ShadowLooper.idleMainLooper();
        assertOnScreen(modes);
        int[] at = new int[2];
        modes.getLocationOnScreen(at);
        // The touch starts at the centre of the list on screen: the location is the view's
        // top-left corner, and half the width and height move it to the middle.
        float x = at[0] + modes.getWidth() / 2f, y = at[1] + modes.getHeight() / 2f;
        // Distance from the first mode's position to the selected one's. Dragging down by that
        // much brings the first mode to where the selected one sat. For example, positions 0 and
        // 120 with index 1 selected give a drag of 120.
        float by = modes.positions.get(modes.selectedIndex) - modes.positions.get(0);
        long now = SystemClock.uptimeMillis();
        // Down, a move half way, a move the whole distance, then up, 20 ms apart. All four share
        // one down time so the view reads them as a single gesture.
        modes.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        modes.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, y + by / 2, 0));
        modes.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, x, y + by, 0));
        modes.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y + by, 0));
        // Lets the mode change and anything it posted run before the caller reads the screen's
        // dialog.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the child of a list whose tv_item text equals the given text. Only rows currently
     * attached as children are searched, so a row outside the shown ones fails the test with the
     * list named.
     */
    private static View row(View list, String text) {
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            View row = ((ViewGroup) list).getChildAt(i);
            // contentEquals compares against whatever CharSequence the TextView holds, which need
            // not be a String.
            if (text.contentEquals(((TextView) row.findViewById(R.id.tv_item)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + text + " shown in " + list);
    }

    @Test
    public void theMovingTimeLapseStartsWithThePlanShutterAndDurationPicked() throws Exception {
        // The shadow adapter is switched on before the gimbal connects.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        gimbal.connect();
        // a plan that the user saved for this gimbal earlier (as the black card's save-plan dialog stores one)
        TimeLapsePresetEntity plan = new TimeLapsePresetEntity();
        plan.setName("Hill");
        plan.setWayPointsList(Arrays.asList(new WayPoints().setYawAngel(0f).setPitchAngle(0f).setRollAngle(0f),
                new WayPoints().setYawAngel(40f).setPitchAngle(0f).setRollAngle(0f)));
        plan.setDuration("600");
        plan.setShutterInterval("1");
        // The gimbal is connected first, so getCurrentDevice() has a device whose model name the
        // plan is stored under.
        plan.setDeviceType(DeviceManager.getCurrentDevice().getModel().getName());
        AppDatabase.getDefaultInstance().getTimeLapsePresetDao().insertPreset(plan);

        // setup() takes the activity through create, start and resume. The idle that follows runs
        // what those posted, so the fragment in R.id.container is in place.
        controller = Robolectric.buildActivity(SybeNixActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SybeNixActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        SybeNixFragment screen = (SybeNixFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        swipeToFirstMode(screen.modeView);                         // the moving time-lapse mode
        DcTimeLapseDialog dialog = screen.timeLapseDialog;

        // Picking the stored plan brings its two way points, which the presenter later reports as
        // pointCount.
        tap(row(dialog.presetRecyclerView, "Hill"));
        tap(dialog.actionButton);                                  // next: shutter and duration
        tap(row(dialog.shutterRecyclerView, "2s"));
        tap(row(dialog.durationRecyclerView, "11m"));
        tap(dialog.actionButton);                                  // start

        SybeNixPresenter presenter = (SybeNixPresenter) screen.presenter;
        // The test expects the 2s shutter as frame rate 2.0 and 11m as 660, which is 11 × 60
        // seconds. The plan's two way points give a count of 2.
        assertEquals(2.0, presenter.mFrameRate, 0);
        assertEquals(660, presenter.mDurationTime);
        assertEquals(2, presenter.pointCount);
        // Starting also writes the picked duration back into the stored plan, replacing the 600 it
        // was saved with.
        assertEquals("660", AppDatabase.getDefaultInstance().getTimeLapsePresetDao().getPresetByName("Hill").getDuration());
    }
}
