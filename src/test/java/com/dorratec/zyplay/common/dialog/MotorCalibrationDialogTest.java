package com.dorratec.zyplay.common.dialog;

import static com.dorratec.zyplay.OnScreen.assertOnScreen;
import static com.dorratec.zyplay.OnScreen.await;
import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorratec.device.StandInGimbal;
import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.dialog.SpcPtzDialog;
import com.dorratec.zyplay.app.sport.main.SpcMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import device.GimbalStandIn;
import device.GimbalStandInClient;

/** The gimbal's motor calibration, opened from the sport screen's gimbal dialog: the pitch and roll trims picked and saved reach the gimbal. */
@RunWith(RobolectricTestRunner.class)
public class MotorCalibrationDialogTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<SpcMainActivity> controller;

    @After
    public void tearDown() {
        // The controller is null when the test failed before the activity was built; otherwise the
        // activity is wound down in pause, stop, destroy order before the gimbal goes away.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
    }

    /**
     * Returns the first fragment of the given class among those the manager holds now, or null;
     * callers dereference the result at once, so a dialog not yet shown fails the test with a
     * NullPointerException.
     */
    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Opens the trim picker from its text, turns the wheels to these positions and confirms. */
    private static void pick(MotorCalibrationDialog dialog, View text, int whole, int tenth) {
        tap(text);
        assertOnScreen(dialog.pickerView.wheel1);
        dialog.pickerView.wheel1.selectItem(whole);     // as a finished drag of the wheel
        dialog.pickerView.wheel2.selectItem(tenth);
        tap(dialog.pickerView.customView.findViewById(R.id.submit));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void trimsPickedAndSavedReachTheGimbal() throws Exception {
        // The gimbal is connected before the activity is built, and the client's handle to it is
        // kept so its registers can be read at the end.
        gimbal.connect();
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        controller = Robolectric.buildActivity(SpcMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpcMainActivity.class)).setup();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        tap(controller.get().findViewById(R.id.ptz_device));
        // 300 ms is past that 250 ms delay, so the calibration button exists when it is looked up
        // below.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);      // its other pages come 250 ms later
        SpcPtzDialog ptz = shown(manager, SpcPtzDialog.class);
        tap(ptz.getView().findViewById(R.id.calibration_button));
        tap(ptz.ptzCalibrationSetupView.findViewById(R.id.camera_setup_calibration_motor_button));
        MotorCalibrationDialog dialog = shown(manager, MotorCalibrationDialog.class);
        await(() -> dialog.pitchText.getText().toString().endsWith("°"));      // the gimbal's trims read

        pick(dialog, dialog.pitchText, 8, 0);       // 2.0°
        pick(dialog, dialog.rollText, 3, 5);        // -2.5°
        assertEquals("2.0°", dialog.pitchText.getText().toString());
        assertEquals("-2.5°", dialog.rollText.getText().toString());
        tap(dialog.getView().findViewById(R.id.save));
        await(() -> dialog.getView().findViewById(R.id.done_text).getVisibility() == View.VISIBLE
                && (short) standIn.read(InteractCode.ROLL_FINE_TUNE_R) == -250);     // the wheels' last turn sent

        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.done_text).getVisibility());
        // Register values are the shown degrees times 100, as 2.0° pairs with 200 and -2.5° with
        // -250; the short cast reads the stored value as signed 16 bits, so a negative trim
        // compares equal to -250.
        assertEquals(200, (short) standIn.read(InteractCode.PITCH_FINE_TUNE_R));
        assertEquals(-250, (short) standIn.read(InteractCode.ROLL_FINE_TUNE_R));
        // Closing removes the dialog from its fragment manager, so isAdded turns false.
        tap(dialog.getView().findViewById(R.id.close));
        assertFalse(dialog.isAdded());
    }
}
