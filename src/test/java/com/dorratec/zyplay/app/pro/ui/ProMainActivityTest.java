package com.dorratec.zyplay.app.pro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.BatteryManager;

import com.dorratec.device.StandInGimbal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.camera.data.SettingsPreferences;
import app.control.CommandNotifier;

/** The Pro screen with a gimbal linked: its keys open the menu and set the white balance on the camera. */
@RunWith(RobolectricTestRunner.class)
public class ProMainActivityTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<ProMainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
    }

    /** The gimbal's keys as the device link hands them on (CommandNotifier). */
    private static void key(int command) {
        CommandNotifier.getInstance().notifyCommand(command);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);   // the menu selects 10 ms after a move
    }

    @Test
    public void whiteBalanceChosenInTheMenuReachesTheCamera() throws Exception {
        gimbal.connect();
        // a phone always holds the sticky battery broadcast that the screen's battery timer reads
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        controller = Robolectric.buildActivity(ProMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProMainActivity.class)).setup();
        controller.windowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        ProMainActivity activity = controller.get();

        key(7);                     // menu key: the pro menu opens
        assertNotNull(activity.menuDialog);
        key(4);                     // down to the white balance (menu 4)
        key(4);
        key(4);
        key(4);
        key(0);                     // enter it
        key(4);                     // next choice: daylight
        key(0);                     // confirm

        assertEquals(1, SettingsPreferences.Holder.INSTANCE.getProWbMode());
        assertEquals(1, (int) activity.getCameraView().getPreviewWbMode().get());
    }
}
