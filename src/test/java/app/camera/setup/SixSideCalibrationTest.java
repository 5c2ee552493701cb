package app.camera.setup;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorratec.device.StandInGimbal;
import com.dorratec.protocol.constants.DebugMode;
import com.dorratec.protocol.constants.InteractCode;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.menus.setup.SetupDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import device.GimbalStandIn;
import device.GimbalStandInClient;

/** Six-side calibration from the capture screen's setup menu: the user turns the gimbal onto each face in turn. */
@RunWith(RobolectricTestRunner.class)
public class SixSideCalibrationTest {
    /** One g on the IMU's accelerometer scale. */
    private static final int G = 16384;

    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<CameraActivity2> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        GimbalStandInClient.device().getGimbal().turnTo(0, 0, 0);   // the stand-in outlives the test: back at rest
        gimbal.disconnect();
    }

    @Test
    public void eachFaceTurnedDownIsCapturedUntilTheCalibrationIsDone() throws Exception {
        gimbal.connect();
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        app.muxer.UiUtils.lastClickTime = 0;   // a new process: no earlier tap within the rapid-tap guard
        controller = Robolectric.buildActivity(CameraActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraActivity2.class)).setup();
        ShadowLooper.idleMainLooper();
        controller.get().binding.topLeftButton.performClick();   // landscape: opens the setup menu
        ShadowLooper.idleMainLooper();
        SetupDialogFragment setup = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SetupDialogFragment) {
                setup = (SetupDialogFragment) f;
            }
        }
        setup.modeRadioGroup.check(R.id.setup_title_calibration_radio);
        setup.calibrationPanel.findViewById(R.id.camera_setup_calibration_six_side_button).performClick();
        SixSideCalibrationView calibration = (SixSideCalibrationView) setup.contentContainer.getChildAt(0);

        // the steps put +Z, -Z, +X, -X, +Y and -Y down; each is captured once the gimbal rests on it
        int[][] faces = {{0, 0, G}, {0, 0, -G}, {G, 0, 0}, {-G, 0, 0}, {0, G, 0}, {0, -G, 0}};
        await(() -> standIn.read(InteractCode.Debug_R) == DebugMode.ON.value);
        assertEquals(0, calibration.currentStep);
        for (int step = 0; step < faces.length; step++) {
            standIn.turnTo(faces[step][0], faces[step][1], faces[step][2]);
            int next = step + 1;
            await(() -> calibration.currentStep >= next);
            assertEquals(next, calibration.currentStep);
        }

        // after the sixth face the gimbal leaves calibration and the panel says it is done
        await(() -> calibration.doneText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, calibration.doneText.getVisibility());
        await(() -> standIn.read(InteractCode.IMUStateRegister_R) > 6);
        assertTrue(standIn.read(InteractCode.IMUStateRegister_R) > 6);   // the completion mode was taken
    }
}
