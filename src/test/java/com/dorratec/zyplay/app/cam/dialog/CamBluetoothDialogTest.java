/*
 * Opens the camera screen with the gimbal already connected and the location client set to return
 * a chosen GPS position, then clicks the Bluetooth button and finds the dialog it opens. The
 * dialog's action button is clicked twice: the first click disconnects and leaves AppDeviceManager
 * without a device record, and the second reconnects, after which the test waits for a new record
 * that holds the chosen longitude and latitude as text. tearDown resets each shared singleton the
 * test touched so that the next test does not start with them.
 */
package com.dorratec.zyplay.app.cam.dialog;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dorratec.device.StandInGimbal;
import com.dorratec.device.data.local.entity.AppDeviceInfo;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.main.CamMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.repository.AppDeviceManager;
import app.viewmodel.util.CamViewModelUtil;
import map.location.LocationManager2;

/**
 * The camera screen's Bluetooth button opens the gimbal's dialog; reconnecting the gimbal from it starts the
 * statistics' record of the connection, which takes the phone's location fix.
 */
@RunWith(RobolectricTestRunner.class)
public class CamBluetoothDialogTest {
    /**
     * Connected at the start of the test, so the screen opens on a linked gimbal; disconnected
     * again in tearDown.
     */
    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<CamMainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            // Pause, stop and destroy in that order take the activity down through its lifecycle
            // as a real close would; the null check covers a test that failed before building it.
            controller.pause().stop().destroy();
        }
        CamViewModelUtil.clearAll();
        AppDeviceManager.getInstance().deviceInfo = null;   // the record ends with the test
        gimbal.disconnect();
        // mockFix and service are static, so without these resets the next test would still get
        // this test's position and location service.
        LocationClient.mockFix = null;
        LocationManager2.service = null;
    }

    @Test
    public void reconnectingTheGimbalFromTheDialogRecordsThePhonesFix() throws Exception {
        gimbal.connect();
        Application app = RuntimeEnvironment.getApplication();
        LocationManager2.initialize(app, true);                 // as the app's start does after consent
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeGpsLocation);
        fix.setLongitude(113.94);
        fix.setLatitude(22.53);
        // Set before the screen is built, so every location request made during the test gets this
        // position.
        LocationClient.mockFix = fix;

        controller = Robolectric.buildActivity(CamMainActivity.class, new Intent(app, CamMainActivity.class)).setup();
        CamMainActivity activity = controller.get();
        // Runs the work that setup posted to the main thread before the button is clicked.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.bluetooth).performClick();
        ShadowLooper.idleMainLooper();
        CamBluetoothDialog dialog = null;
        // The dialog is searched for among the activity's fragments; if more than one matched, the
        // last one found is kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CamBluetoothDialog) {
                dialog = (CamBluetoothDialog) f;
            }
        }
        assertNotNull(dialog);
        // The gimbal was connected before the screen opened, so the dialog has to start in its
        // connected state.
        assertEquals(dialog.stateConnected, dialog.state);

        dialog.actionButton.performClick();                     // disconnect
        ShadowLooper.idleMainLooper();
        assertEquals(dialog.stateDisconnected, dialog.state);
        assertNull(AppDeviceManager.getInstance().deviceInfo);

        dialog.actionButton.performClick();                     // reconnect
        CamBluetoothDialog shown = dialog;
        // The reconnect finishes asynchronously, so the test polls with await instead of idling
        // once; shown is a final copy because the lambda cannot capture dialog, which the loop
        // reassigns.
        await(() -> shown.state == shown.stateConnected);
        assertEquals(dialog.stateConnected, dialog.state);
        // Idled again so that main-thread work posted by the reconnect runs before the record is
        // read.
        ShadowLooper.idleMainLooper();
        AppDeviceInfo record = AppDeviceManager.getInstance().deviceInfo;
        assertNotNull(record);
        // The doubles 113.94 and 22.53 come back from the record as these exact strings.
        assertEquals("113.94", record.getLongitude());
        assertEquals("22.53", record.getLatitude());
    }
}
