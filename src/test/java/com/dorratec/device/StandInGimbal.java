package com.dorratec.device;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.constants.Model;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import ble.device.BleClients;
import device.GimbalStandInClient;

/** The device tests' link: connects DeviceManager to the gimbal stand-in as the device list does, and undoes it. */
public final class StandInGimbal {
    private Stabilizer.ConnectionListener listener;

    public Stabilizer connect() throws Exception {
        System.setProperty(BleClients.CLIENT_PROPERTY, GimbalStandInClient.class.getName());
        DeviceManager manager = DeviceManager.getInstance();
        manager.bleClient = null;
        manager.init(RuntimeEnvironment.getApplication());
        return connect(new Stabilizer(manager.getBleDevice(GimbalStandInClient.STAND_IN_MAC), Model.CRANE2, 0));
    }

    /** Connects DeviceManager to this gimbal (another stand-in than the BLE client's) as the device list does. */
    public Stabilizer connect(Stabilizer stabilizer) throws Exception {
        DeviceManager manager = DeviceManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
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
        await(() -> connected.get());
        assertTrue(connected.get());
        return stabilizer;
    }

    public void disconnect() {
        if (listener != null) {
            DeviceManager.getInstance().stabilizerListeners.remove(listener);
        }
        DeviceManager.getInstance().disconnect();
        GimbalStandInClient.device().getGimbal().rest();   // the stand-in outlives the test: as a fresh one
        System.clearProperty(BleClients.CLIENT_PROPERTY);
    }
}
