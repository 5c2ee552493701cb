/*
 * Calls DeviceApi's and ActivationApi's web services against a fresh StubServer per test, to which
 * AppHosts points the app's hosts. DeviceRoutes serves the firmware releases a test publishes and
 * refuses regional checks and activation.
 */
package com.dorratec.device.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorratec.device.data.local.entity.FirmwareInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppHosts;
import server.DeviceRoutes;
import server.StubServer;

/** The device part's web calls against the stand-in server: firmware check, regional check, activation. */
@RunWith(RobolectricTestRunner.class)
public class DeviceApiTest {
    private StubServer server;
    private DeviceRoutes device;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Keeps the routes so a test can publish releases on them.
        device = DeviceRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        // Stopping the server after each test frees it, so the next test's setUp starts its own.
        server.stop();
    }

    @Test
    public void newerFirmwareIsOfferedOnlyAboveTheDevicesVersion() throws Exception {
        // One release, for device type 4 at version 1.8.
        device.publish(new DeviceRoutes.Release(4, 1.8, "http://127.0.0.1/fw.bin", "Fixes"));

        // The device reports 1.7, below the published 1.8, so that release is offered.
        FirmwareInfo offered = DeviceApi.api.getFirmwareInfo(4, "1.7", "en").execute().body().getFirmwareInfo();
        assertEquals(1.8, offered.getVer().getValue(), 1e-9);
        assertEquals("http://127.0.0.1/fw.bin", offered.getUrl());

        // A device already at 1.8 has nothing newer, so no firmware info comes back.
        assertNull(DeviceApi.api.getFirmwareInfo(4, "1.8", "en").execute().body().getFirmwareInfo());
        // Type 5 has no published release at all.
        assertNull(DeviceApi.api.getFirmwareInfo(5, "0.1", "en").execute().body().getFirmwareInfo());
        assertTrue(DeviceApi.api.pingNetwork().execute().body().isSuccess());
    }

    @Test
    public void regionalCheckAndActivationAreRefused() throws Exception {
        // Both refusals arrive as errcode in a parsed body rather than as failed calls.
        assertEquals(DeviceRoutes.REGION_RESTRICTED,
                DeviceApi.api.checkDeviceUse("SN1", "0", "0", "7", "tok").execute().body().errcode);
        assertEquals(DeviceRoutes.ACTIVATION_REFUSED,
                ActivationApi.api.getActivationCode(7, 4, "Crane 2", "SN1", "0", "0").execute().body().errcode);
    }
}
