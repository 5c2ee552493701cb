package com.dorratec.device;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.app.camera.CameraActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.control.DeviceBridge;
import device.GimbalStandInClient;

/** 11.5: a zoom key clicked on the linked gimbal comes over the device link and zooms the capture screen. */
@RunWith(RobolectricTestRunner.class)
public class GimbalKeyTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private final DeviceManager manager = DeviceManager.getInstance();
    private final StabilizerEventHub hub = StabilizerEventHub.getInstance();
    // what DeviceBridge registers, put back after the test
    private final List<Object> stabilizerListeners = new ArrayList<>(manager.stabilizerListeners);
    /**
     * Like the copies beside it, taken when the instance is built, before the test registers
     * anything.
     */
    private final List<Object> stateListeners = new ArrayList<>(manager.stateListeners);
    private final Map<String, Object> keyListeners = new HashMap<>(manager.keyListeners);
    private final List<Stabilizer.ModeListenerAdapter> deviceListeners = new ArrayList<>(hub.deviceListeners);
    /**
     * The finish and CCS listeners are single references, so they are kept as they are and
     * restored through their setters.
     */
    private final Stabilizer.ActionListener finishListener = hub.finishListener;
    private final Stabilizer.ParamsListener ccsPrimaryListener = hub.ccsPrimaryListener;
    private ActivityController<CameraActivity2> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
        // Runs the callbacks that the disconnect posted before the collections are restored.
        ShadowLooper.idleMainLooper();
        // Clears and refills in place, because the manager and hub keep using these same
        // collection objects.
        manager.stabilizerListeners.clear();
        manager.stabilizerListeners.addAll(stabilizerListeners);
        manager.stateListeners.clear();
        manager.stateListeners.addAll(stateListeners);
        manager.keyListeners.clear();
        manager.keyListeners.putAll(keyListeners);
        hub.deviceListeners.clear();
        hub.deviceListeners.addAll(deviceListeners);
        hub.setFinishListener(finishListener);
        hub.setCcsPrimaryListener(ccsPrimaryListener);
    }

    @Test
    public void aZoomKeyClickedOnTheGimbalZoomsTheScreenIn() throws Exception {
        DeviceBridge.init();                   // as the main screen does at the program's start
        gimbal.connect();
        // Resets the rapid-tap guard so the screen's actions are not ignored as a repeated tap.
        app.muxer.UiUtils.lastClickTime = 0;
        // Granted before the screen opens, so it does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        controller = Robolectric.buildActivity(CameraActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), CameraActivity2.class)).setup();
        CameraActivity2 camera = controller.get();
        CameraView view = camera.getCameraView();
        // Lets the screen's posted setup finish so the starting zoom is settled.
        ShadowLooper.idleMainLooper();
        assertEquals(1f, view.getPreviewZoom().get(), 1e-4f);

        GimbalStandInClient.device().getGimbal().clickKey(14);    // the zoom-in key
        await(() -> view.getPreviewZoom().get() != 1f);
        // One step is (10 - 1) / 50 = 0.18, so the zoom goes from 1 to 1.18.
        assertEquals(1.18f, view.getPreviewZoom().get(), 1e-4f);   // one step: a fiftieth of 1x..10x
        // The zoom view model follows the preview, so both hold the same value.
        assertEquals(1.18f, camera.zoomViewModel.getSecondaryValue().getValue(), 1e-4f);
    }
}
