package com.dorratec.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.constants.WorkingMode;
import com.polidea.rxandroidble2.RxBleDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.control.Point2;
import ble.device.BleClients;
import device.GimbalStandInClient;
import motion.ValueUtil;

/** A move through points (MotionController) on the gimbal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MotionControllerTest {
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
    public void switchesToLockModeAndReadsThePoseItStartsFrom() throws Exception {
        MotionController controller = new MotionController();
        controller.setStabilizer(connect());

        assertEquals(WorkingMode.PF, controller.resolveMode().blockingFirst());
        assertTrue(controller.switchWorkingMode(WorkingMode.L).timeout(5, TimeUnit.SECONDS).blockingFirst());
        assertEquals(WorkingMode.L, controller.currentMode().timeout(5, TimeUnit.SECONDS).blockingFirst());
        assertTrue(controller.resumeWithCurrentMode().timeout(5, TimeUnit.SECONDS).blockingFirst());

        Point2 base = controller.moveTo().timeout(5, TimeUnit.SECONDS).blockingFirst();
        assertEquals(0f, base.getYaw(), 0f);
        assertEquals(Point2.class, base.getClass());
    }

    @Test
    public void withTheGimbalGoneFinishCompletesAtOnce() throws Exception {
        Stabilizer stabilizer = connect();
        DeviceManager.getInstance().disconnect();
        for (int i = 0; i < 500 && stabilizer.isActive(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        MotionController controller = new MotionController();
        controller.setStabilizer(stabilizer);
        AtomicBoolean done = new AtomicBoolean();
        controller.finish(false, () -> done.set(true));
        assertTrue(done.get());
    }

    @Test
    public void wayPointsWithoutATimeTakeTheMoveDuration() {
        List<Point2> points = ValueUtil.applyDuration(2000, Arrays.asList(
                new app.device.rx.Point2(10f, 0f, -5f), new app.device.rx.Point2(20f, 0f, 0f, 500)));
        assertEquals(2000, points.get(0).getTime());
        assertEquals(-5f, points.get(0).getPitch(), 0f);
        assertEquals(500, points.get(1).getTime());
    }

    private Stabilizer connect() throws Exception {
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
        return stabilizer;
    }
}
