package com.dorratec.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.constants.Model;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.callback2.DeviceListener;
import ble.device.BleClients;
import device.GimbalStandInClient;

/** A scan through the BLE client setting finds the stand-in, of the models asked for only. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerScanTest {
    /**
     * Filled by the listener; JUnit builds a new instance for each test, so it starts empty every
     * time.
     */
    private final List<Stabilizer> found = new ArrayList<>();
    private final DeviceListener listener = new DeviceListener() {
        @Override
        public void onConnect() {
        }

        @Override
        public void onReady() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onTime(Date time) {
        }

        @Override
        public void onCalibrate() {
        }

        @Override
        public void onDisconnect() {
        }

        @Override
        public void onStabilizerChanged(Stabilizer device) {
            found.add(device);
        }

        @Override
        public void onError2(Throwable error) {
        }
    };

    @Before
    public void useTheStandIn() {
        System.setProperty(BleClients.CLIENT_PROPERTY, GimbalStandInClient.class.getName());
        // Without clearing it, init would keep the client built earlier and ignore the property.
        DeviceManager.getInstance().bleClient = null;
        DeviceManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        DeviceManager.getInstance().stopScan();
        System.clearProperty(BleClients.CLIENT_PROPERTY);
    }

    @Test
    public void findsTheStandInOnce() {
        DeviceManager.getInstance().scanDevices(listener, false, new Model[]{Model.CRANE2});
        // Scan results are posted to the main looper, so they are delivered before the list is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, found.size());
        assertEquals(Model.CRANE2, found.get(0).getDeviceModel());
        assertEquals(GimbalStandInClient.STAND_IN_MAC, found.get(0).getMacAddress());
    }

    @Test
    public void skipsOtherModels() {
        DeviceManager.getInstance().scanDevices(listener, false, new Model[]{Model.CRANE});
        ShadowLooper.idleMainLooper();
        assertTrue(found.isEmpty());
    }
}
