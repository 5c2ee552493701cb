package com.dorratec.zyplay.app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;
import com.dorratec.zyplay.app.device.choose.ProductChooseActivity;
import com.dorratec.zyplay.app.blackcard.BlackCardCameraActivity;
import com.dorratec.zyplay.app.cam.main.CamMainActivity;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.device.dc.SybeNixActivity;
import com.dorratec.zyplay.app.pro.ui.ProMainActivity;
import com.dorratec.zyplay.app.sport.main.SpcMainActivity;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ble.device.BleClients;
import viewmodel.ViewModelLocator;
import device.GimbalStandInClient;
import server.AccountRoutes;
import server.AppHosts;
import server.DeviceRoutes;
import server.MeRoutes;
import server.StubServer;

/** The device tab: the camera UI that the device list posts for the connected gimbal opens its camera screen (DevicePresenter's mapping). */
@RunWith(RobolectricTestRunner.class)
public class DeviceTabConnectTest {
    private StubServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes.addTo(server);
        MeRoutes.addTo(server);
        DeviceRoutes.addTo(server);
        AppHosts.pointAt(server);
        System.setProperty(BleClients.CLIENT_PROPERTY, GimbalStandInClient.class.getName());
        DeviceManager.getInstance().bleClient = null;
        DeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
        // the activity view models are pinned to the first activity that asks: start from this test's
        camera2.ViewModelUtil.clearAll();
        Application app = RuntimeEnvironment.getApplication();
        // the phone's location and Bluetooth are on, and the permissions granted
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        // newest first: every screen this test built leaves the activity stack and DeviceManager's listeners
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        DeviceManager.getInstance().disconnect();
        System.clearProperty(BleClients.CLIENT_PROPERTY);
        server.stop();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @Test
    public void eachCameraUiOpensItsScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0);
        MainActivity main = open(MainActivity.class, intent);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shadowOf(main).clearNextStartedActivities();
        DeviceViewModel model = ViewModelLocator.getViewModel(main, DeviceViewModel.class);
        Object[][] screens = {
                {CameraUI.NORMAL, CameraActivity2.class}, {CameraUI.DC, SybeNixActivity.class},
                {CameraUI.BLACK_CARD, BlackCardCameraActivity.class}, {CameraUI.PRO, ProMainActivity.class},
                {CameraUI.SLR, CamMainActivity.class}, {CameraUI.SPORT, SpcMainActivity.class}};
        for (Object[] screen : screens) {
            // as the device list posts it once the gimbal is ready
            model.postCamera((CameraUI) screen[0]);
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull("nothing opened for " + screen[0], started);
            assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
        }
    }
}
