package com.dorratec.zyplay.app.blackcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Collections;

import device.GimbalStandIn;
import device.GimbalStandInClient;
import keys.ButtonEvents;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.StandInGimbal;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.set.BlackCardSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The black card screen from the device tab: the gimbal shows as linked, the camera's Wi-Fi not yet; settings open. */
@RunWith(RobolectricTestRunner.class)
public class BlackCardCameraActivityTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<BlackCardCameraActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
        camera2.ViewModelUtil.clearAll();   // the shared view models were pinned to this screen
    }

    @Test
    public void opensWithTheGimbalLinkedAndTheCameraWifiNotYet() throws Exception {
        gimbal.connect();
        controller = Robolectric.buildActivity(BlackCardCameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardCameraActivity.class)).setup();
        BlackCardCameraActivity activity = controller.get();
        for (int i = 0; i < 500 && !activity.findViewById(R.id.iv_bluetooth).isSelected(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(activity.findViewById(R.id.iv_bluetooth).isSelected());

        activity.findViewById(R.id.iv_wifi).performClick();
        assertTrue(ShadowToast.showedCustomToast(activity.getString(R.string.camera_hint_unconnected), com.dorratec.common.R.id.toast_tv));

        activity.findViewById(R.id.iv_settings).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(BlackCardSettingActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theShutterSendsTheRecordKeyToTheGimbal() throws Exception {
        gimbal.connect();
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        standIn.plugBox(true);                  // the camera on the card is ready
        controller = Robolectric.buildActivity(BlackCardCameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BlackCardCameraActivity.class)).setup();
        BlackCardCameraActivity activity = controller.get();
        for (int i = 0; i < 500 && !DeviceManager.isReady(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        activity.findViewById(R.id.ib_shutter).performClick();
        int recordKey = ButtonEvents.encode(0, 1, 8);    // the record key, clicked once
        for (int i = 0; i < 500 && !standIn.buttonEvents().contains(recordKey); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(Collections.singletonList(recordKey), standIn.buttonEvents());
    }
}
