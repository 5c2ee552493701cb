package app.device.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import ble.device.BleClients;
import device.GimbalStandInClient;
import gimbal.RockerDirection;

/** Tracking drives the gimbal stand-in through PointController. */
@RunWith(RobolectricTestRunner.class)
public class PointControllerStandInTest {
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
    public void movesToATrackedPointAtTheGivenSmoothness() throws Exception {
        connect();
        PointController controller = new PointController();
        assertTrue(controller.moveSmoothly(2f, new Point(300, 700)).blockingAwait(5, TimeUnit.SECONDS));
        assertEquals(2f, controller.smoothness, 0f);
    }

    @Test
    public void theJoystickDirectionTellsTheReversedAxes() throws Exception {
        Stabilizer stabilizer = connect();
        stabilizer.setRockerDirection(RockerDirection.UP_DOWN).timeout(5, TimeUnit.SECONDS).blockingFirst();

        Reverse reverse = (Reverse) io.reactivex.Observable.wrap(new AxisReverseMapper(0).apply(stabilizer))
                .timeout(5, TimeUnit.SECONDS).blockingFirst();
        assertTrue(reverse.isPitch());
        assertFalse(reverse.isYaw());
        assertFalse(reverse.isRoll());
    }

    private Stabilizer connect() throws Exception {
        System.setProperty(BleClients.CLIENT_PROPERTY, GimbalStandInClient.class.getName());
        DeviceManager manager = DeviceManager.getInstance();
        manager.bleClient = null;
        manager.init(RuntimeEnvironment.getApplication());
        Stabilizer stabilizer = new Stabilizer(manager.getBleDevice(GimbalStandInClient.STAND_IN_MAC), Model.CRANE2, 0);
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
