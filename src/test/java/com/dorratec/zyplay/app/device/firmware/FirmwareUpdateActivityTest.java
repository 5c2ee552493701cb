package com.dorratec.zyplay.app.device.firmware;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.TextView;

import com.dorratec.device.Stabilizer;
import com.dorratec.device.StandInGimbal;
import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;
import com.dorratec.device.firmware.FirmwareUpgradeViewModel;
import com.dorratec.permission.Permission;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.TimeUnit;

import app.rx.handlers2.FirmwareViewModel;
import device.GimbalStandInClient;
import device.GimbalUpgrade;
import server.AppHosts;
import server.DeviceRoutes;
import server.StubServer;

/**
 * The firmware update of the connected gimbal: the server's newer release is found, downloaded and
 * installed, and the gimbal then reports its version; a packet that the gimbal drops is sent again,
 * and a wrong CRC ends in the install failure.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateActivityTest {
    /**
     * Started in setUp and stopped in tearDown; its URLs go into the published release.
     */
    private StubServer server;
    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<FirmwareUpdateActivity> controller;
    /**
     * The fragment under test. It is reassigned after recreate(), which replaces the instance.
     */
    private FirmwareUpdateFragment screen;
    /** Bytes of the published image. */
    private int imageSize = 2048;

    @Before
    public void setUp() throws Exception {
        // Gives the active network the internet capability, so the app's connectivity check finds
        // the phone online.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);

        server = StubServer.start();
        DeviceRoutes device = DeviceRoutes.addTo(server);
        AppHosts.pointAt(server);
        // The image is built on each request from the current imageSize, so a test can change the
        // size before the download starts. 180 is the version written into the image's first two
        // bytes.
        server.add("GET", "/files/crane2_1.8.bin", r -> new StubServer.Reply(200, "application/octet-stream", image(180, imageSize)));
        device.publish(new DeviceRoutes.Release(Model.CRANE2.getOtaCode(), 1.8, server.url("/files/crane2_1.8.bin"), "fixes"));
    }

    @After
    public void tearDown() {
        // Null when a test has already destroyed the screen and cleared the field.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
        // The server is stopped last, after the gimbal link is closed.
        server.stop();
    }

    /** A firmware image of the gimbal stand-in: its version times 100 (two bytes, high first), then filler. */
    private static byte[] image(int version, int size) {
        // From index 2 on, each byte is the low eight bits of i × 7. For example, index 2 holds 14
        // and index 3 holds 21. Index 256 holds 0, since 1792 is a multiple of 256.
        byte[] image = new byte[size];
        for (int i = 2; i < size; i++) {
            image[i] = (byte) (i * 7);
        }
        // The version goes high byte first: 180 is 0x00B4, so image[0] is 0 and image[1] is (byte)
        // 180, which is -76.
        image[0] = (byte) (version >> 8);
        image[1] = (byte) version;
        return image;
    }

    /**
     * From the firmware screen, as the device list opens it after the state check: the version check
     * finds 1.8, the primary button downloads it and then installs it; gives the upgrade's last state.
     */
    private int downloadAndInstall(Stabilizer stabilizer) throws Exception {
        FirmwareUpdateActivity activity = openAndCheck(stabilizer);

        // One view serves both steps: it reads download-now before the download and upgrade-now
        // after it.
        assertEquals(activity.getString(R.string.firmware_download_now), text(R.id.bottom_text));
        activity.findViewById(R.id.bottom_text).performClick();
        // A finished download leaves progress at 100.
        await(() -> state() == FirmwareUpgradeViewModel.STATE_DOWNLOADED);
        assertEquals(FirmwareUpgradeViewModel.STATE_DOWNLOADED, state());
        assertEquals(Integer.valueOf(100), screen.upgradeViewModel.getProgress().getValue());
        assertEquals(activity.getString(R.string.upgrade_now), text(R.id.bottom_text));

        // a moment later (a second tap within 0.5 s is taken as a double tap)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The second tap on the same button starts the install, sending the downloaded image to
        // the gimbal.
        activity.findViewById(R.id.bottom_text).performClick();
        // Waits for any of the three end states, success or either failure, so the caller's assert
        // shows which one was reached.
        await(() -> state() == FirmwareUpgradeViewModel.STATE_UPGRADED
                || state() == FirmwareUpgradeViewModel.STATE_INSTALL_FAILED
                || state() == FirmwareUpgradeViewModel.STATE_UPLOAD_FAILED);
        return state();
    }

    /** The firmware screen for the connected gimbal, opened without a firmware list, once its version check has found 1.8. */
    private FirmwareUpdateActivity openAndCheck(Stabilizer stabilizer) throws Exception {
        Bundle extras = new Bundle();
        // The device info is taken from the connected stabilizer. No firmware list is put in the
        // extras, so the screen's own check has to find 1.8.
        extras.putParcelable(FirmwareUpdateActivity.EXTRA_DEVICE_INFO, FirmwareViewModel.deviceInfoOf(stabilizer));
        extras.putBoolean(FirmwareUpdateActivity.EXTRA_SHOW_REMIND, false);
        extras.putBoolean(FirmwareUpdateActivity.EXTRA_CONNECTED, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirmwareUpdateActivity.class).putExtras(extras);
        controller = Robolectric.buildActivity(FirmwareUpdateActivity.class, intent).setup();
        FirmwareUpdateActivity activity = controller.get();
        screen = (FirmwareUpdateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);

        // Waits for the check against the stub server to fill the view model's firmware info.
        await(() -> screen.upgradeViewModel.getFirmwareInfo().getValue() != null);
        assertNotNull(screen.upgradeViewModel.getFirmwareInfo().getValue());
        assertEquals(1.8, screen.upgradeViewModel.getFirmwareInfo().getValue().getVer().getValue(), 1e-9);
        return activity;
    }

    /** The text that the screen's view shows. */
    private String text(int id) {
        // Reads from the fragment's view, so the fragment must have its view created.
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    private int state() {
        Integer state = screen.upgradeViewModel.getUpgradeState().getValue();
        // A LiveData with no value yet maps to -1, so the await conditions compare plain ints
        // without unboxing null.
        return state == null ? -1 : state;
    }

    @Test
    public void downloadsAndInstallsTheReleaseThenTheGimbalReportsItsVersion() throws Exception {
        Stabilizer stabilizer = gimbal.connect();
        assertEquals(1.7, stabilizer.fetchVersion().blockingFirst().getValue(), 1e-9);

        assertEquals(FirmwareUpgradeViewModel.STATE_UPGRADED, downloadAndInstall(stabilizer));
        assertEquals(100, (int) screen.upgradeViewModel.getProgress().getValue());
        assertEquals(screen.getString(R.string.firmware_upgrade_successed), text(R.id.state_text));
        // The version text shows two decimals, 1.80, with an empty second format argument.
        assertEquals(screen.getString(R.string.firmware_version_str, "1.80", ""), text(R.id.version_text));
        assertEquals(screen.getString(R.string.completed), text(R.id.bottom_text));
        assertEquals(1.8, stabilizer.fetchVersion().blockingFirst().getValue(), 1e-9);
    }

    @Test
    public void aFirmwareOfOnePacketIsSent() throws Exception {
        // Shrinks the served image to 1000 bytes before the download; the test expects it to reach
        // the gimbal in one packet.
        imageSize = 1000;
        Stabilizer stabilizer = gimbal.connect();

        assertEquals(FirmwareUpgradeViewModel.STATE_UPGRADED, downloadAndInstall(stabilizer));
        assertEquals(1.8, stabilizer.fetchVersion().blockingFirst().getValue(), 1e-9);
    }

    @Test
    public void aPacketTheGimbalDropsIsSentAgain() throws Exception {
        Stabilizer stabilizer = gimbal.connect();
        GimbalUpgrade upgrade = GimbalStandInClient.device().getGimbal().upgrade;
        // Packet 2 is dropped once. Afterwards packet 1 has arrived once and packet 2 twice, the
        // second time as the resend.
        upgrade.dropOnce(2);

        assertEquals(FirmwareUpgradeViewModel.STATE_UPGRADED, downloadAndInstall(stabilizer));
        assertEquals(1, upgrade.arrivals(1));
        assertEquals(2, upgrade.arrivals(2));
        assertEquals(1.8, stabilizer.fetchVersion().blockingFirst().getValue(), 1e-9);
    }

    @Test
    public void aWrongCrcEndsInTheInstallFailure() throws Exception {
        Stabilizer stabilizer = gimbal.connect();
        GimbalStandInClient.device().getGimbal().upgrade.damageNextImage();

        assertEquals(FirmwareUpgradeViewModel.STATE_INSTALL_FAILED, downloadAndInstall(stabilizer));
        // The state ends as install-failed, while the fail type and its message are the
        // upload-failed ones.
        assertEquals(FirmwareUpgradeViewModel.FirmwareFailType.TYPE_UPLOAD_FAILED, screen.upgradeViewModel.getFailType().getValue());
        assertEquals(screen.getString(R.string.firmware_upload_failed), screen.uiViewModel.getFailMessage().getValue());
        assertEquals(1.7, stabilizer.fetchVersion().blockingFirst().getValue(), 1e-9);
    }

    /** A tip shown before the install stays on screen, with its text, when the screen is turned. */
    @Test
    public void theTipDialogKeepsItsTextWhenTheScreenIsRecreated() throws Exception {
        openAndCheck(gimbal.connect());
        // The tip is shown straight from the fragment. The idle that follows commits the dialog
        // fragment before the activity is recreated.
        screen.showTipDialog("Keep the gimbal powered", true);   // as the primary button does for a release with a tip
        ShadowLooper.idleMainLooper();

        // recreate() destroys and rebuilds the activity, so the tip has to come back from saved
        // state with its message.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // The field still points to the destroyed fragment, so the new instance is fetched.
        screen = (FirmwareUpdateFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // The tip is a child fragment of the fragment, found by its tag.
        FirmwareTipDialog tip = (FirmwareTipDialog) screen.getChildFragmentManager().findFragmentByTag("FirmwareTipDialog");
        assertEquals("Keep the gimbal powered", tip.messageView.getText().toString());
    }

    /**
     * The firmware screen's check of the connected gimbal reaches the device tab, a screen of another activity:
     * once the firmware screen has closed, the tab's Bluetooth button opens it again for that gimbal and its 1.8.
     */
    @Test
    public void theDeviceTabsBluetoothButtonOpensTheFirmwareThatTheFirmwareScreenFound() throws Exception {
        openAndCheck(gimbal.connect());
        // The firmware screen is closed and the field cleared, so tearDown does not wind it down a
        // second time.
        controller.pause().stop().destroy();
        controller = null;
        // Grants the Bluetooth permissions before the tab's button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.BLUETOOTH_GROUP.PERMISSIONS);
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0);
        // The main activity opens on tab 0. It is destroyed in the finally block, because tearDown
        // only handles the firmware screen's controller.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, tab).setup();
        try {
            // Advances the main looper by one second of its clock before the tap, so work the tab
            // posted with a delay up to that has run.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            main.get().deviceFragment.viewBinding.bluetoothGroup.performClick();
            ShadowLooper.idleMainLooper();
            // Robolectric records started activities instead of launching them, so the tap's
            // intent is read back here.
            Intent next = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(FirmwareUpdateActivity.class.getName(), next.getComponent().getClassName());
            DeviceInfo device = next.getParcelableExtra(FirmwareUpdateActivity.EXTRA_DEVICE_INFO);
            // The device info carries the CRANE2 OTA code as its serial. The firmware array's
            // first entry is the 1.8 that the closed screen's check found.
            assertEquals(Model.CRANE2.getOtaCode(), device.getSerial());
            SparseArray<FirmwareInfo> found = next.getExtras().getSparseParcelableArray(FirmwareUpdateActivity.EXTRA_FIRMWARE_INFO);
            assertEquals(1.8, found.valueAt(0).getVer().getValue(), 1e-9);
        } finally {
            main.pause().stop().destroy();
        }
    }
}
