/*
 * Checks DeviceManager's listener setters and helpers with no gimbal linked. Pair pushes from
 * StabilizerEvents and working modes from StabilizerEventHub reach the listener that was set and
 * stop once it is set to null. An angle request with no device fails and the link reports offline,
 * and toPoint keeps an attitude's angles. The @After clears the stabilizer listener so the
 * singleton does not carry it into other tests.
 */
package com.dorratec.device;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The members that the sport and black-card screens call on DeviceManager. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerListenersTest {

    @After
    public void detach() {
        DeviceManager.getInstance().setStabilizerListener(null);
    }

    @Test
    public void pairPushesReachTheStabilizerListenerUntilItIsDetached() {
        List<int[]> heard = new ArrayList<>();
        // Each push is stored as {number, value}.
        DeviceManager.getInstance().setStabilizerListener((number, value) -> heard.add(new int[]{number, value}));

        // Asserted right after the call with no waiting, so delivery happens on the calling
        // thread.
        StabilizerEvents.getInstance().notifyPair(57, 1);
        assertEquals(1, heard.size());
        assertEquals(57, heard.get(0)[0]);
        assertEquals(1, heard.get(0)[1]);

        DeviceManager.getInstance().setStabilizerListener(null);
        StabilizerEvents.getInstance().notifyPair(57, 2);
        // Still one entry: after the listener is cleared the second push reaches no one.
        assertEquals(1, heard.size());
    }

    @Test
    public void withNoGimbalTheAngleRequestFailsAndTheLinkIsOffline() throws Exception {
        DeviceManager manager = DeviceManager.getInstance();
        // Clears the manager's device directly, so the request below finds no gimbal.
        manager.device = null;
        AtomicReference<Throwable> error = new AtomicReference<>();
        AtomicReference<Object> value = new AtomicReference<>();
        manager.requestCurrentAngle(new app.callback2.ValueCallback2<app.device.rx.Point2>() {
            @Override
            public void call(app.device.rx.Point2 point) {
                value.set(point);
            }

            @Override
            public void onError2(Throwable t) {
                error.set(t);
            }
        });
        await(() -> error.get() != null);
        assertTrue(error.get() instanceof com.dorratec.device.exception.StabilizerDisconnectionException);
        assertNull(value.get());
        // With no device all three state queries report no link.
        assertFalse(manager.isOnline());
        assertNull(manager.getConnectionMethod());
        assertFalse(manager.isListening());
    }

    @Test
    public void anAttitudeBecomesAPointWithTheSameAngles() {
        // Attitude(10, 2, -30, 0) comes out as yaw 10, roll 2 and pitch -30 on the point.
        app.device.rx.Point2 point = DeviceManager.toPoint(new gimbal.Attitude(10f, 2f, -30f, 0));
        assertEquals(10f, point.getYaw(), 0f);
        assertEquals(2f, point.getRoll(), 0f);
        assertEquals(-30f, point.getPitch(), 0f);
    }

    @Test
    public void theStateListenerHearsEachWorkingModeUntilItIsDetached() {
        List<com.dorratec.protocol.constants.WorkingMode> heard = new ArrayList<>();
        DeviceManager manager = DeviceManager.getInstance();
        manager.setStatusListener(state -> heard.add(state.getWorkingMode()));
        // Drops anything delivered while the listener was being set, so only the dispatch below is
        // counted.
        heard.clear();

        StabilizerEventHub.getInstance().dispatchWorkingMode(com.dorratec.protocol.constants.WorkingMode.L);
        assertEquals(1, heard.size());
        assertEquals(com.dorratec.protocol.constants.WorkingMode.L, heard.get(0));

        // The status listener is cleared here because the @After only clears the stabilizer
        // listener.
        manager.setStatusListener(null);
        StabilizerEventHub.getInstance().dispatchWorkingMode(com.dorratec.protocol.constants.WorkingMode.F);
        assertEquals(1, heard.size());
    }
}
