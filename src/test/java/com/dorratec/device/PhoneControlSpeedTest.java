package com.dorratec.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pair;

import com.dorratec.protocol.constants.Model;
import com.polidea.rxandroidble2.RxBleDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;

import ble.device.BleClients;
import device.GimbalStandInClient;

/** The phone motion control's speed pairs (app/orientation2's SensorHelper) against the gimbal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneControlSpeedTest {
    private Stabilizer.ConnectionListener listener;

    @After
    public void disconnect() {
        if (listener != null) {
            DeviceManager.getInstance().stabilizerListeners.remove(listener);
        }
        DeviceManager.getInstance().disconnect();
        System.clearProperty(BleClients.CLIENT_PROPERTY);
    }

    @Test
    public void aPitchSpeedPairIsWrittenAndReadBack() throws Exception {
        connect();
        DeviceManager manager = DeviceManager.getInstance();

        CalibrationModeTest.Result<Boolean> set = new CalibrationModeTest.Result<>();
        manager.setPitchSpeed(20, 60, set);
        set.await();
        assertTrue(set.called.get());

        CalibrationModeTest.Result<Pair<Integer, Integer>> speeds = new CalibrationModeTest.Result<>();
        manager.getPitchSpeed(speeds);
        speeds.await();
        assertEquals(new Pair<>(20, 60), speeds.value.get());
    }

    @Test
    public void withoutAGimbalTheSpeedsAreAnError() {
        DeviceManager.getInstance().disconnect();
        CalibrationModeTest.Result<Pair<Integer, Integer>> speeds = new CalibrationModeTest.Result<>();
        DeviceManager.getInstance().getYawSpeed(speeds);
        speeds.await();
        assertNotNull(speeds.error.get());
    }

    private void connect() throws Exception {
        System.setProperty(BleClients.CLIENT_PROPERTY, GimbalStandInClient.class.getName());
        DeviceManager manager = DeviceManager.getInstance();
        manager.bleClient = null;
        manager.init(RuntimeEnvironment.getApplication());
        RxBleDevice bleDevice = manager.getBleDevice(GimbalStandInClient.STAND_IN_MAC);
        Stabilizer stabilizer = new Stabilizer(bleDevice, Model.CRANE2, 0);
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
}
