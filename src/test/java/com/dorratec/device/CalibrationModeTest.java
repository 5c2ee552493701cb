package com.dorratec.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.constants.IMUControlMode;
import com.dorratec.protocol.constants.Model;
import com.polidea.rxandroidble2.RxBleDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.callback2.ValueCallback2;
import ble.device.BleClients;
import calibration.CalibrationVerifier;
import device.GimbalStandInClient;

/** The six-side calibration's device calls (SixSideCalibrationDialog) against the gimbal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CalibrationModeTest {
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
    public void aStepsControlModeIsTakenAndReadBack() throws Exception {
        connect();
        DeviceManager manager = DeviceManager.getInstance();

        // the dialog's callback is typed on Void: it gets the acknowledgement without a value
        AtomicBoolean enabled = new AtomicBoolean();
        manager.setCalibrationEnabled(true, new ValueCallback2<Void>() {
            @Override
            public void call(Void unused) {
                enabled.set(true);
            }

            @Override
            public void onError2(Throwable error) {
            }
        });
        for (int i = 0; i < 500 && !enabled.get(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(enabled.get());

        Result<Void> set = new Result<>();
        manager.setImuControlMode(IMUControlMode.SIDE_1, set);
        set.await();
        Result<Integer> mode = new Result<>();
        manager.getImuControlMode(mode);
        mode.await();
        assertEquals(Integer.valueOf(1), mode.value.get());
        assertTrue(CalibrationVerifier.isControlModeMatched(mode.value.get(), 0));
    }

    @Test
    public void withoutAGimbalTheDialogGetsAnError() {
        DeviceManager.getInstance().disconnect();
        Result<Integer> mode = new Result<>();
        DeviceManager.getInstance().getImuControlMode(mode);
        mode.await();
        assertNotNull(mode.error.get());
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

    /** The dialog's kind of callback; results arrive on the main looper. */
    static class Result<T> implements ValueCallback2<T> {
        final AtomicBoolean called = new AtomicBoolean();
        final AtomicReference<T> value = new AtomicReference<>();
        final AtomicReference<Throwable> error = new AtomicReference<>();

        @Override
        public void call(T t) {
            value.set(t);
            called.set(true);
        }

        @Override
        public void onError2(Throwable t) {
            error.set(t);
            called.set(true);
        }

        void await() {
            for (int i = 0; i < 500 && !called.get(); i++) {
                ShadowLooper.idleMainLooper();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
