/*
 * Covers joining the Wi-Fi camera's network end to end and rejecting a wrong password. setUp
 * resets the view-model factory, links the gimbal, starts the camera, and points the app's hosts
 * at a stub server that answers the device routes. The first test drives MainActivity to the
 * accessory page and joins a home network. It waits for DeviceManager to hold the camera's
 * password and model, then opens CamMainActivity and drives its WifiConnectedUseCase through
 * retryConnect. The second test calls WifiController directly and counts its callbacks. tearDown
 * closes whichever activities were started and resets DeviceManager's Wi-Fi config.
 */
package com.dorratec.zyplay.app.cam.main;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.StandInGimbal;
import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;
import com.dorratec.zyplay.app.cam.util.WifiController;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;
import com.dorratec.zyplay.app.device.DeviceFragment;
import com.dorratec.zyplay.app.device.ImageBoxProductionFragment;
import com.dorratec.zyplay.app.main.MainActivity;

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
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.viewmodel.util.CamViewModelUtil;
import server.AppHosts;
import server.DeviceRoutes;
import server.StubServer;
import wificam.CameraStandIn;
import wificam.PhoneWifi;

/**
 * The phone joins the Wi-Fi camera's network: the device tab's accessory page, once the phone is on a
 * network, learns the camera's model and password from the linked gimbal; then on the camera screen,
 * with the camera's name asked of the gimbal, the screen's retry joins it and the camera counts as
 * connected; a wrong password is not joined and the join reports its failure.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraWifiJoinTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private CameraStandIn camera;
    private ActivityController<CamMainActivity> controller;
    /**
     * Both activity controllers stay null in wrongPasswordIsNotJoined, which is why tearDown
     * checks each one before closing it.
     */
    private ActivityController<MainActivity> main;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The host makes an Application per test, while the view models' factory keeps the first it
        // was given (a phone has one): it starts again from this test's.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        gimbal.connect();
        camera = CameraStandIn.start();
        // The app's requests for device data go to this server once AppHosts points at it and
        // DeviceRoutes has registered its answers.
        server = StubServer.start();
        DeviceRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
        CamViewModelUtil.clearAll();
        camera.close();
        // Clearing the singleton's Wi-Fi config means the next test's wait on wifiPassword starts
        // from null rather than seeing the password learned here.
        DeviceManager.getInstance().setWifiConfig(null, null, null);
        gimbal.disconnect();
        server.stop();
    }

    /**
     * The WifiManager is fetched from the current Application on each call, since a new
     * Application is made per test.
     */
    private WifiManager radio() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    @Test
    public void retryJoinsTheCameraNetwork() throws Exception {
        // The device tab on its accessory page; the user joins the home network in the phone's settings.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("position", 0)).setup();
        // One second of looper time lets delayed posts from the main screen run before the device
        // tab's pager is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DeviceFragment tab = main.get().deviceFragment;
        // Every page is scanned rather than a fixed index being assumed; if several pages matched,
        // the last one would be selected.
        for (int i = 0; i < tab.pagerAdapter.getCount(); i++) {
            if (tab.pagerAdapter.getItem(i) instanceof ImageBoxProductionFragment) {
                tab.viewBinding.viewPager.setCurrentItem(i);
            }
        }
        ShadowLooper.idleMainLooper();
        WifiConfiguration home = new WifiConfiguration();
        // Android's WifiConfiguration takes ASCII network names and passphrases wrapped in double
        // quotes.
        home.SSID = "\"" + PhoneWifi.OTHER_SSID + "\"";
        home.preSharedKey = "\"" + PhoneWifi.OTHER_PASSWORD + "\"";
        home.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        // addNetwork returns the new network id, and enableNetwork with true switches the phone
        // onto that network.
        radio().enableNetwork(radio().addNetwork(home), true);
        await(() -> DeviceManager.getInstance().wifiPassword != null);
        assertEquals(camera.password, DeviceManager.getInstance().wifiPassword);
        assertEquals(camera.modelCode, DeviceManager.getInstance().wifiModel.getCode());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CamMainActivity.class);
        Bundle options = new Bundle();
        options.putBoolean(CamMainActivity.CONNECT, true);
        // Unlike the parameter test, this test also sets CAN_CHANGE_CONNECT alongside CONNECT.
        options.putBoolean(CamMainActivity.CAN_CHANGE_CONNECT, true);
        intent.putExtra(CamMainActivity.KEY, options);
        controller = Robolectric.buildActivity(CamMainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        WifiConnectedUseCase connection = CamViewModelUtil.getViewModel(controller.get(), WifiConnectionViewModel.class).connectUseCase;
        // Both the camera's network and the home network must appear in the scan results before
        // the join is attempted.
        assertTrue(radio().getScanResults().stream().anyMatch(r -> r.SSID.equals(camera.ssid)));
        assertTrue(radio().getScanResults().stream().anyMatch(r -> r.SSID.equals(PhoneWifi.OTHER_SSID)));

        // The screen asks the gimbal for the camera's network name and the password over the link.
        await(() -> connection.isWifiReady());
        // isWifiReady only signals that a name has arrived; this checks that it is the camera's.
        assertEquals(camera.ssid, connection.getSsid());
        connection.retryConnect();
        await(() -> connection.isWifiConnected());

        // getConnectionInfo reports the SSID in quotes, while getCurrentSsid returns it bare,
        // hence the two forms compared.
        assertEquals("\"" + camera.ssid + "\"", radio().getConnectionInfo().getSSID());
        assertEquals(camera.ssid, connection.getCurrentSsid());
        assertTrue(connection.isWifiConnected());
    }

    @Test
    public void wrongPasswordIsNotJoined() {
        // The AtomicInteger lets the anonymous callback count failures; exactly one is expected,
        // so a repeated failure report would also fail the test.
        AtomicInteger failures = new AtomicInteger();
        WifiController controller = new WifiController(RuntimeEnvironment.getApplication());
        // The state receiver is registered before connect so the controller hears the radio's
        // changes, and it is unregistered only after the wait.
        controller.registerStateReceiver(RuntimeEnvironment.getApplication());
        controller.connect(camera.ssid, "not-" + camera.password, new WifiController.ConnectCallback() {
            @Override
            public void onFailure() {
                failures.incrementAndGet();
            }

            @Override
            public void onSuccess() {
                throw new AssertionError("joined with a wrong password");
            }
        });
        // Idling eleven seconds of looper time runs the posted and delayed work due in that span,
        // so the callback fires inside the test. A call to onSuccess would throw here.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        controller.unregisterStateReceiver(RuntimeEnvironment.getApplication());

        assertEquals(1, failures.get());
        assertNotEquals("\"" + camera.ssid + "\"", radio().getConnectionInfo().getSSID());
        // A null result shows the failed attempt left no saved configuration for the camera's
        // SSID.
        assertNull(controller.findConfiguredNetwork(camera.ssid));
        // The connected field is read directly and must still be false after the failure.
        assertFalse(controller.connected);
    }
}
