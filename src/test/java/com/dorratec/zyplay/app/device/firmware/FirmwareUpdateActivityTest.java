package com.dorratec.zyplay.app.device.firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import com.dorratec.device.Stabilizer;
import com.dorratec.device.StandInGimbal;
import com.dorratec.device.firmware.FirmwareUpgradeViewModel;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;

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

import java.util.function.BooleanSupplier;

import app.rx.handlers2.FirmwareViewModel;
import server.AppHosts;
import server.DeviceRoutes;
import server.StubServer;

/** The firmware update of the connected gimbal: the server's newer release is found and downloaded; the transfer fails. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateActivityTest {
    private StubServer server;
    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<FirmwareUpdateActivity> controller;

    @Before
    public void setUp() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);

        server = StubServer.start();
        DeviceRoutes device = DeviceRoutes.addTo(server);
        AppHosts.pointAt(server);
        server.add("GET", "/files/crane2_1.8.bin", r -> new StubServer.Reply(200, "application/octet-stream", new byte[2048]));
        device.publish(new DeviceRoutes.Release(Model.CRANE2.getOtaCode(), 1.8, server.url("/files/crane2_1.8.bin"), "fixes"));
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        gimbal.disconnect();
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void findsAndDownloadsTheReleaseThenReportsTheTransferFailure() throws Exception {
        Stabilizer stabilizer = gimbal.connect();
        // as the device list opens it after the state check: the device, no firmware list, connected
        Bundle extras = new Bundle();
        extras.putParcelable(FirmwareUpdateActivity.EXTRA_DEVICE_INFO, FirmwareViewModel.deviceInfoOf(stabilizer));
        extras.putBoolean(FirmwareUpdateActivity.EXTRA_SHOW_REMIND, false);
        extras.putBoolean(FirmwareUpdateActivity.EXTRA_CONNECTED, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirmwareUpdateActivity.class).putExtras(extras);
        controller = Robolectric.buildActivity(FirmwareUpdateActivity.class, intent).setup();
        FirmwareUpdateActivity activity = controller.get();
        FirmwareUpdateFragment screen = (FirmwareUpdateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);

        // the version check against the server finds 1.8
        idleUntil(() -> screen.upgradeViewModel.getFirmwareInfo().getValue() != null);
        assertNotNull(screen.upgradeViewModel.getFirmwareInfo().getValue());
        assertEquals(1.8, screen.upgradeViewModel.getFirmwareInfo().getValue().getVer().getValue(), 1e-9);

        // the primary button downloads it
        activity.findViewById(R.id.bottom_text).performClick();
        idleUntil(() -> screen.upgradeViewModel.getUpgradeState().getValue() == FirmwareUpgradeViewModel.STATE_DOWNLOADED);
        assertEquals(Integer.valueOf(FirmwareUpgradeViewModel.STATE_DOWNLOADED), screen.upgradeViewModel.getUpgradeState().getValue());
        assertEquals(Integer.valueOf(100), screen.upgradeViewModel.getProgress().getValue());

        // and then, a moment later (a second tap within 0.5 s is taken as a double tap), installs it:
        // the stand-in takes no firmware files, so the upload fails
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        activity.findViewById(R.id.bottom_text).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(FirmwareUpgradeViewModel.STATE_UPLOAD_FAILED), screen.upgradeViewModel.getUpgradeState().getValue());
        assertEquals(FirmwareUpgradeViewModel.FirmwareFailType.TYPE_UPLOAD_FAILED, screen.upgradeViewModel.getFailType().getValue());
    }
}
