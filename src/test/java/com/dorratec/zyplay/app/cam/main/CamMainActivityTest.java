/*
 * Builds CamMainActivity with Robolectric in three ways and checks its state after setup and a
 * main-looper idle. With the CONNECT and CAN_CHANGE_CONNECT options in its intent, the Wi-Fi
 * connection use case is set to connect over BLE first, and it reports disconnected because no
 * camera network is joined. A plain intent leaves that flag off, and the floating and clear
 * buttons show and hide the controls layout. Each test stores its controller in a field so that
 * tearDown can take the activity through its lifecycle and drop the view models that
 * CamViewModelUtil keeps between tests.
 */
package com.dorratec.zyplay.app.cam.main;

import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.data.WifiState;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.viewmodel.util.CamViewModelUtil;

/**
 * The Wi-Fi camera screen opened from the device tab (launchAndConnect): it starts the camera
 * connection over the gimbal and, with the phone on no camera network, shows the camera as not
 * connected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CamMainActivityTest {
    /**
     * Null until a test builds the activity; tearDown checks for null so that a test that failed
     * before building it does not throw a second time there.
     */
    private ActivityController<CamMainActivity> controller;

    /**
     * Runs after every test, including a failed one, so the view models that one screen pinned
     * never reach the next test.
     */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        CamViewModelUtil.clearAll();   // the shared view models were pinned to this screen
    }

    @Test
    public void opensAndStartsTheConnection() {
        // The intent that CamMainActivity.launchAndConnect builds for the device tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CamMainActivity.class);
        Bundle options = new Bundle();
        options.putBoolean(CamMainActivity.CONNECT, true);
        options.putBoolean(CamMainActivity.CAN_CHANGE_CONNECT, true);
        // The options go into one Bundle under KEY, not into separate extras, which is the form
        // the activity reads.
        intent.putExtra(CamMainActivity.KEY, options);

        // setup() takes the activity through create, start, resume and visible, so its fragment
        // and view models exist once this returns.
        controller = Robolectric.buildActivity(CamMainActivity.class, intent).setup();
        CamMainActivity activity = controller.get();
        // Runs the work that setup posted before the asserts read the screen's state.
        ShadowLooper.idleMainLooper();

        assertNotNull(activity.findMainFragment());
        WifiConnectionViewModel connection = CamViewModelUtil.getViewModel(activity, WifiConnectionViewModel.class);
        assertNotNull(connection.connectUseCase);
        // With CONNECT set, the use case starts its connection over BLE; the plain-launch test
        // below checks that this stays false without the option.
        assertTrue(connection.connectUseCase.firstConnectWithBle);
        assertFalse(connection.connectUseCase.isWifiConnected());
        // The live data holds the disconnected state, not null, so the screen has a value to show
        // before any camera answers.
        assertEquals(WifiState.WIFI_STATE_DISCONNECT, connection.connectUseCase.getWifiStateLiveData().getValue());
    }

    @Test
    public void opensFromAPlainLaunch() {
        // CamMainActivity.launch: no options, as the black card screen and the firmware check open it.
        controller = Robolectric.buildActivity(CamMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CamMainActivity.class)).setup();
        // Same idle as the first test, so the two launches are compared after the same amount of
        // posted work.
        ShadowLooper.idleMainLooper();

        WifiConnectionViewModel connection = CamViewModelUtil.getViewModel(controller.get(), WifiConnectionViewModel.class);
        assertNotNull(connection.connectUseCase);
        // No options bundle means no BLE-first connection, though the use case still exists.
        assertFalse(connection.connectUseCase.firstConnectWithBle);
    }

    @Test
    public void theFloatingButtonIsShownAndBringsBackTheControlsThatClearHides() {
        controller = Robolectric.buildActivity(CamMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CamMainActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        CamMainActivity activity = controller.get();
        // Both views are looked up once; the later taps change their visibility, and the same
        // references are checked again after each tap.
        View floating = activity.findViewById(R.id.btn_floating);
        View controls = activity.findViewById(R.id.layout_controls);

        // The first tap hides the floating button itself and shows the controls.
        tap(floating);
        assertEquals(View.GONE, floating.getVisibility());
        assertEquals(View.VISIBLE, controls.getVisibility());

        // clear hides the controls again; the floating button is then tapped without its own
        // visibility being checked, and the only check is that the controls come back.
        tap(activity.findViewById(R.id.clear));
        assertEquals(View.GONE, controls.getVisibility());
        tap(floating);
        assertEquals(View.VISIBLE, controls.getVisibility());
    }
}
