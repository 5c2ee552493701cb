package com.dorratec.device;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.dorratec.zyplay.app.camera.CameraActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The camera screen opened with the gimbal linked reads the gimbal's battery and shows it. */
@RunWith(RobolectricTestRunner.class)
public class GimbalBatteryShownTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<CameraActivity2> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
    }

    @Test
    public void theLinkedGimbalsBatteryIsShownOnTheCameraScreen() throws Exception {
        gimbal.connect();
        app.muxer.UiUtils.lastClickTime = 0;   // a new process: no earlier tap within the rapid-tap guard
        // the device tab starts the screen only from its camera, record and storage request's callback
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        controller = Robolectric.buildActivity(CameraActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraActivity2.class)).setup();
        CameraActivity2 activity = controller.get();
        // the stand-in's cell reads 3.75 V: 67 % on the app's scale
        await(() -> "67%".contentEquals(activity.powerText.getText()));
        assertEquals("67%", activity.powerText.getText().toString());
    }
}
