package com.dorratec.zyplay.app.camera.menus.ptz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

import device.GimbalStandInClient;

/** The PTZ joystick screen, opened from the camera's PTZ menu: its mode buttons set the gimbal's working mode. */
@RunWith(RobolectricTestRunner.class)
public class PtzRockerActivityTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<PtzRockerActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
    }

    @Test
    public void lockModeButtonSetsTheGimbalsWorkingMode() throws Exception {
        gimbal.connect();
        controller = Robolectric.buildActivity(PtzRockerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PtzRockerActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        PtzRockerActivity activity = controller.get();

        activity.lockModeButton.performClick();
        for (int i = 0; i < 300 && !(activity.lockModeButton.isSelected() && ((RockerPresenterImpl) activity.presenter).workingMode == WorkingMode.L
                && GimbalStandInClient.device().getGimbal().read(InteractCode.WORK_MODE_CODE_R) == WorkingMode.L.code); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        assertEquals(WorkingMode.L.code, GimbalStandInClient.device().getGimbal().read(InteractCode.WORK_MODE_CODE_R));
        assertTrue(activity.lockModeButton.isSelected());
        assertTrue(!activity.followModeButton.isSelected() && !activity.fixModeButton.isSelected());
    }
}
