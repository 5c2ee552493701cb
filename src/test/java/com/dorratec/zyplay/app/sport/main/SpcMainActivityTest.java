package com.dorratec.zyplay.app.sport.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dorratec.device.StandInGimbal;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.dialog.SpcModeSwitchDialog;
import com.dorratec.zyplay.app.sport.dialog.SpcWifiDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The sport screen opened from the device tab with a gimbal: its state, the mode switch and the camera's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class SpcMainActivityTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<SpcMainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
        camera2.ViewModelUtil.clearAll();   // the shared view models were pinned to this screen
    }

    private SpcMainActivity open() throws Exception {
        gimbal.connect();
        controller = Robolectric.buildActivity(SpcMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpcMainActivity.class)).setup();
        SpcMainActivity activity = controller.get();
        ImageView ble = activity.findViewById(R.id.ble);
        waitFor(() -> ble.getDrawable() != null && shadowOf(ble.getDrawable()).getCreatedFromResId() == R.drawable.ic_pro_ble_on);
        return activity;
    }

    @Test
    public void connectedGimbalShowsItsLinkAndItsModeAndWifiDialogsOpen() throws Exception {
        SpcMainActivity activity = open();

        assertEquals(R.drawable.ic_pro_ble_on, shadowOf(((ImageView) activity.findViewById(R.id.ble)).getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.mode).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity, SpcModeSwitchDialog.class));

        // one gimbal connection a class: the Wi-Fi icon is tried on the same screen
        activity.findViewById(R.id.wifi).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity, SpcWifiDialog.class));
    }

    private static boolean shown(SpcMainActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }

    private interface Condition {
        boolean met();
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.met(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
