package com.dorratec.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.message.bl.active.ActiveState;
import com.polidea.rxandroidble2.RxBleDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ble.device.BleClients;
import device.GimbalStandInClient;

/** Connects to the gimbal stand-in through the BLE client setting, reads it and sends a command. */
@RunWith(RobolectricTestRunner.class)
public class StabilizerStandInTest {
    private Stabilizer stabilizer;
    private Stabilizer.ConnectionListener listener;

    @Before
    public void connect() throws Exception {
        System.setProperty(BleClients.CLIENT_PROPERTY, GimbalStandInClient.class.getName());
        DeviceManager manager = DeviceManager.getInstance();
        manager.bleClient = null;
        manager.init(RuntimeEnvironment.getApplication());
        RxBleDevice bleDevice = manager.getBleDevice(GimbalStandInClient.STAND_IN_MAC);
        stabilizer = new Stabilizer(bleDevice, Model.CRANE2, 0);
        AtomicBoolean connected = new AtomicBoolean();
        listener = new Stabilizer.ConnectionListener() {
            @Override
            public void onConnectionError(Throwable error) {
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onConnected() {
                connected.set(true);
            }
        };
        manager.stabilizerListeners.add(listener);
        manager.connect(stabilizer);
        for (int i = 0; i < 500 && !connected.get(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(connected.get());
    }

    @After
    public void disconnect() {
        DeviceManager.getInstance().stabilizerListeners.remove(listener);
        DeviceManager.getInstance().disconnect();
        System.clearProperty(BleClients.CLIENT_PROPERTY);
    }

    @Test
    public void readsModelAndFirmwareAndSetsTheWorkingMode() {
        assertEquals(Model.CRANE2, stabilizer.fetchModel().timeout(5, TimeUnit.SECONDS).blockingFirst());
        assertEquals(1.7, stabilizer.getVersion().timeout(5, TimeUnit.SECONDS).blockingFirst().getValue(), 1e-9);

        assertTrue(stabilizer.setWorkingMode(WorkingMode.POV).timeout(5, TimeUnit.SECONDS).blockingFirst());
        assertEquals(WorkingMode.POV, stabilizer.getWorkingMode().timeout(5, TimeUnit.SECONDS).blockingFirst());
    }

    @Test
    public void theConnectedGimbalReportsItselfOnline() {
        assertTrue(stabilizer.observeOnline().timeout(5, TimeUnit.SECONDS).blockingFirst());
    }

    @Test
    public void activationIsRefused() {
        assertEquals(ActiveState.INACTIVATED, stabilizer.activate(new byte[11]).timeout(5, TimeUnit.SECONDS).blockingFirst());
    }

    @Test
    public void theGimbalsWifiDeviceJoinsTheNetworkItIsGiven() {
        assertTrue(stabilizer.connectWifi("camera-net", "12345678").timeout(5, TimeUnit.SECONDS).blockingFirst());
        assertTrue(stabilizer.startWifiScan().timeout(5, TimeUnit.SECONDS).blockingFirst());
        assertTrue(stabilizer.getWifiList().timeout(5, TimeUnit.SECONDS).blockingFirst().isEmpty());
    }
}
