/*
 * Drives the camera screen through four parameter changes and checks that each one reaches both
 * the camera and the screen's state. setUp resets the view-model factory, links the gimbal and
 * starts the camera. The test then launches CamMainActivity with CONNECT set and looks up
 * CameraStateViewModel. For each row it builds the parameter dialog, applies the value, waits
 * until the screen shows it, and compares both sides. tearDown undoes setUp in reverse order:
 * activity lifecycle down, view models cleared, camera closed, gimbal unlinked.
 */
package com.dorratec.zyplay.app.cam.main;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dorratec.device.StandInGimbal;
import com.dorratec.zyplay.app.cam.dialog.AbstractCamComPtzSetDialog;
import com.dorratec.zyplay.app.cam.logic.ccs.params.CameraParamType;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import app.viewmodel.util.CamViewModelUtil;
import viewmodel.ViewModelLocator;
import wificam.CameraStandIn;

/**
 * The camera's ISO, shutter, white balance and EV set from the camera screen, as its parameter dialog
 * applies a choice: the camera (behind the linked gimbal) takes each value and the screen reads it
 * back from what the gimbal reports.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraParamsSetTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private CameraStandIn camera;
    private ActivityController<CamMainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // sInstance is a private static field, so it is opened by reflection and set through a
        // null target; the next factory request then builds a fresh factory on this test's
        // Application.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        gimbal.connect();
        camera = CameraStandIn.start();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Walking the activity down its lifecycle releases its observers before the view
            // models are cleared and the camera is closed.
            controller.pause().stop().destroy();
        }
        CamViewModelUtil.clearAll();
        camera.close();
        gimbal.disconnect();
    }

    @Test
    public void setParametersAreTakenByTheCameraAndReadBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CamMainActivity.class);
        Bundle options = new Bundle();
        options.putBoolean(CamMainActivity.CONNECT, true);
        intent.putExtra(CamMainActivity.KEY, options);
        controller = Robolectric.buildActivity(CamMainActivity.class, intent).setup();
        // Idling runs the posts queued during setup, so the view model exists before it is looked
        // up.
        ShadowLooper.idleMainLooper();
        CameraStateViewModel screen = (CameraStateViewModel) ViewModelLocator.get(controller.get(), CameraStateViewModel.class);

        // Each row holds the parameter type, the key under which the camera records it in values,
        // and the value to apply. For example, applying "400" for ISO should leave
        // camera.values.get("iso") equal to "400".
        Object[][] changes = {{CameraParamType.CAMERA_TYPE_ISO, "iso", "400"},
                {CameraParamType.CAMERA_TYPE_S, "shutterspeed", "1/125"},
                {CameraParamType.CAMERA_TYPE_WB, "whitebalance", "daylight"},
                {CameraParamType.CAMERA_TYPE_EV, "exposurecompensation", "0.3"}};
        for (Object[] change : changes) {
            CameraParamType type = (CameraParamType) change[0];
            String value = (String) change[2];
            AbstractCamComPtzSetDialog.newInstance(type, screen.getSupportedValues(type)).applyParam(value, type, 1);
            // The wait is on the screen state, not the camera, so the whole round trip through the
            // gimbal's report has finished before either side is asserted.
            await(() -> value.equals(screen.paramsState.getParamValue(type)));
            assertEquals(value, camera.values.get((String) change[1]));
            assertEquals(value, screen.paramsState.getParamValue(type));
        }
    }
}
