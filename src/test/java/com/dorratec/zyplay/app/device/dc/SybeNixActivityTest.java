/*
 * Builds the DC activity under Robolectric in each test and works its fragment and presenter
 * directly. The flash menu is opened and set, the presenter is fed device-state codes, and the
 * capture button starts and stops a recording. Each test takes the fragment from R.id.container
 * after setup() and an idle of the main looper, and destroys its own activity at the end.
 */
package com.dorratec.zyplay.app.device.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;


/** The DC screen: its flash control and its shutter (video start and stop) reach the camera. */
@RunWith(RobolectricTestRunner.class)
public class SybeNixActivityTest {

    @Test
    public void flashMenuSetsTheCameraFlash() {
        ActivityController<SybeNixActivity> controller = Robolectric.buildActivity(SybeNixActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SybeNixActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        SybeNixFragment fragment = (SybeNixFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.container);

        // Tapping the flash button shows the option group. Picking an option hides the group
        // again, checked once the looper has run.
        fragment.flashButton.performClick();
        assertEquals(View.VISIBLE, fragment.flashGroup.getVisibility());
        fragment.flashRadio3.performClick();   // torch
        ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, fragment.flashGroup.getVisibility());
        // getPreviewFlash() holds a boxed value, unboxed here to compare with 3.
        assertEquals(3, (int) fragment.cameraView.getPreviewFlash().get());
        controller.pause().stop().destroy();
    }

    @Test
    public void aStoppedPanoramaNoLongerCountsAsRunning() {
        ActivityController<SybeNixActivity> controller = Robolectric.buildActivity(SybeNixActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SybeNixActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        SybeNixFragment fragment = (SybeNixFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.container);
        SybeNixPresenter presenter = (SybeNixPresenter) fragment.presenter;

        // Calls go straight to the presenter with no gimbal connected. Its flag is read only after
        // the looper has run whatever the calls posted.
        presenter.onDeviceStateChanged(1);     // the gimbal starts a panorama
        presenter.onDeviceStateChanged(4);     // and reports it stopped
        ShadowLooper.idleMainLooper();

        assertFalse(presenter.panoramaRunning);
        controller.pause().stop().destroy();
    }

    @Test
    public void captureButtonStartsAndStopsAVideo() throws Exception {
        app.muxer.UiUtils.lastClickTime = 0;   // a new process: no earlier tap within the rapid-tap guard
        // the phone has room for the recording (recording refuses below 200 MB)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        ActivityController<SybeNixActivity> controller = Robolectric.buildActivity(SybeNixActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SybeNixActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        SybeNixFragment fragment = (SybeNixFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.container);

        fragment.captureButton.performClick();      // video is the screen's first mode
        ShadowLooper.idleMainLooper();
        // The recording state is read only after the looper has run the click's posted work.
        assertTrue(fragment.cameraView.getRecordStatus().isRecording());

        Thread.sleep(1100);                         // a stop within 1 s of the start is dropped (wall clock)
        fragment.captureButton.performClick();
        ShadowLooper.idleMainLooper();
        // get() unboxes the record status to compare it with the stopped constant.
        assertEquals(CameraView.RECORD_STOPPED, (int) fragment.cameraView.getRecordStatus().get());
        controller.pause().stop().destroy();
    }
}
