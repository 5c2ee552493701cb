/*
 * Covers the device tab's connect flow against a StubServer. The BLE client class is chosen
 * through a system property set to GimbalStandInClient, and DeviceManager's bleClient is cleared
 * before init so that no earlier client is carried into the test. Every activity is built through
 * open(), which records its controller, and tearDown destroys the recorded controllers newest
 * first, then stops the state check and disconnects. idleUntil lets time-based steps such as the
 * list's delayed scan run within a bounded wait. Each of the three tests opens MainActivity at
 * position 0 and drives one path: connecting through the list, the camera UI mapping, and the
 * device type dialog.
 */
package com.dorratec.zyplay.app.device;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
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
import com.dorratec.zyplay.app.device.activation.ActivationActivity;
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

/**
 * The device tab: the user connects the gimbal stand-in through the device list (its state check refuses activation),
 * the camera UI that the device list posts for the connected gimbal opens its camera screen (DevicePresenter's mapping),
 * and the device type chosen in the list's type dialog opens its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceTabConnectTest {
    private StubServer server;
    /**
     * Controllers are kept in build order; tearDown walks the list backwards.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes.addTo(server);
        MeRoutes.addTo(server);
        DeviceRoutes.addTo(server);
        AppHosts.pointAt(server);
        System.setProperty(BleClients.CLIENT_PROPERTY, GimbalStandInClient.class.getName());
        // Cleared before init, so whatever client an earlier test left on the singleton is not
        // reused.
        DeviceManager.getInstance().bleClient = null;
        DeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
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
        // Runs what the destroy callbacks posted before the state check is stopped and the device
        // is disconnected.
        ShadowLooper.idleMainLooper();
        // the state check the list started ends with the test: a late failure of it would drop a later test's gimbal
        com.dorratec.device.connection.TimeoutStateCheck.getInstance().stopStateCheck();
        DeviceManager.getInstance().disconnect();
        // Clearing the property keeps later tests in the same JVM from picking up the
        // GimbalStandInClient class.
        System.clearProperty(BleClients.CLIENT_PROPERTY);
        server.stop();
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; the controller is recorded
        // before the activity is returned, so tearDown reaches it even if the test fails later.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most WAIT_MS / 10 rounds. Each round advances looper time by 100 ms but sleeps only
        // 10 ms, so looper time runs ten times faster than real time: the list's 3 s scan delay is
        // reached after about 30 rounds.
        for (int i = 0; i < WAIT_MS / 10 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    @Test
    public void connectsTheGimbalThroughTheListAndTheActivationRefusalIsShown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0);
        MainActivity main = open(MainActivity.class, intent);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DeviceFragment tab = main.deviceFragment;
        // The position extra of 0 must leave the device tab's fragment visible.
        assertTrue(tab.isVisible());

        // the stand-in is a Crane 2: the user turns to the camera gimbals' page and chooses it there
        tab.viewBinding.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        tab.viewBinding.scanButton.performClick();
        Intent choose = shadowOf(main).getNextStartedActivityForResult().intent;
        ProductChooseActivity chooser = open(ProductChooseActivity.class, choose);
        for (ProductInfoEntity.ProductInfo product : chooser.adapter.getItems()) {
            if (java.util.Arrays.asList(product.getModel()).contains(Model.CRANE2)) {
                chooser.adapter.itemClickListener.onItemClick(null, product);
                break;
            }
        }
        shadowOf(main).receiveResult(choose, ProductChooseActivity.RESULT_PRODUCT_SELECTED, shadowOf(chooser).getResultIntent());
        ShadowLooper.idleMainLooper();
        // The model picked in the chooser must come back as the tab's selected model before the
        // connect button is pressed.
        assertEquals(Model.CRANE2, tab.getSelectedModel());

        tab.viewBinding.connectButton.performClick();
        ShadowLooper.idleMainLooper();
        // The device list is a dialog fragment in the tab's child fragment manager, found by its
        // simple class name as the tag.
        BleDeviceListDialogFragment list = (BleDeviceListDialogFragment) tab.getChildFragmentManager()
                .findFragmentByTag(BleDeviceListDialogFragment.class.getSimpleName());
        assertNotNull("no device list", list);

        // the list scans 3 s after it opens and finds the stand-in
        idleUntil(() -> list.adapter.getCount() > 0);
        assertEquals(GimbalStandInClient.STAND_IN_MAC, list.adapter.getItem(0).getAddress());
        // the row's signal icon follows the strength that the scan reports
        assertEquals(-50, list.adapter.getItem(0).getType());
        // onItemClick is called in its static form with the list fragment passed in and no view,
        // as a row tap would reach it.
        BleDeviceListDialogFragment.onItemClick(list, null, list.adapter.getItem(0));
        // The assertion repeats the wait's condition, so a timeout fails here with the state that
        // was reached.
        idleUntil(() -> list.state == BleDeviceListDialogFragment.DeviceState.CONNECT_SUCCESS);
        assertEquals(BleDeviceListDialogFragment.DeviceState.CONNECT_SUCCESS, list.state);
        // After the connection the first row must be marked ready.
        assertTrue(list.adapter.getItem(0).isReady());

        // the state checks that follow the connection: the stand-in refuses activation, so the activation screen opens
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no activation screen", next);
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eachCameraUiOpensItsScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0);
        MainActivity main = open(MainActivity.class, intent);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Clears what startup started, so each round of the loop reads only the start caused by
        // its own postCamera.
        shadowOf(main).clearNextStartedActivities();
        DeviceViewModel model = ViewModelLocator.getViewModel(main, DeviceViewModel.class);
        // Six pairs, each a CameraUI value and the activity class that posting it must start.
        Object[][] screens = {
                {CameraUI.NORMAL, CameraActivity2.class}, {CameraUI.DC, SybeNixActivity.class},
                {CameraUI.BLACK_CARD, BlackCardCameraActivity.class}, {CameraUI.PRO, ProMainActivity.class},
                {CameraUI.SLR, CamMainActivity.class}, {CameraUI.SPORT, SpcMainActivity.class}};
        for (Object[] screen : screens) {
            // as the device list posts it once the gimbal is ready
            model.postCamera((CameraUI) screen[0]);
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the start it returns, so the next round sees only its
            // own.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull("nothing opened for " + screen[0], started);
            assertEquals(((Class<?>) screen[1]).getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void theDeviceTypeChosenInTheListOpensItsScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0);
        MainActivity main = open(MainActivity.class, intent);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DeviceFragment tab = main.deviceFragment;
        // No product is chosen in this test; the connect button opens the device list directly.
        tab.viewBinding.connectButton.performClick();
        ShadowLooper.idleMainLooper();
        BleDeviceListDialogFragment list = (BleDeviceListDialogFragment) tab.getChildFragmentManager()
                .findFragmentByTag(BleDeviceListDialogFragment.class.getSimpleName());
        shadowOf(main).clearNextStartedActivities();

        // as the list does for a gimbal whose device type the user picks (dispatchCameraUi, COV-01)
        list.showDeviceTypeDialog();
        ShadowLooper.idleMainLooper();
        // The type dialog also lives in the tab's child fragment manager under its simple class
        // name.
        LoadDeviceTypeDialogFragment types = (LoadDeviceTypeDialogFragment) tab.getChildFragmentManager()
                .findFragmentByTag(LoadDeviceTypeDialogFragment.class.getSimpleName());
        assertNotNull("no device type dialog", types);
        // The DC option is clicked before the black card option, and black card is the screen
        // expected, so only the later pick counts when confirm is pressed.
        types.binding.dcButton.performClick();
        types.binding.blackCardButton.performClick();
        types.binding.confirmButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing opened", started);
        assertEquals(BlackCardCameraActivity.class.getName(), started.getComponent().getClassName());
    }
}
