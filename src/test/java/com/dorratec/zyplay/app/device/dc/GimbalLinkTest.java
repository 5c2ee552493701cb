package com.dorratec.zyplay.app.device.dc;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;
import com.dorratec.device.StandInGimbal;
import com.dorratec.protocol.constants.PowerMode;
import com.polidea.rxandroidble2.RxBleConnection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import appstack.ActivityStack;
import device.GimbalStandInClient;

/** The gimbal's link seen from the DC screen: a dropped link comes back, the app goes to the back and front. */
@RunWith(RobolectricTestRunner.class)
public class GimbalLinkTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private ActivityController<SybeNixActivity> controller;

    @Before
    public void setUp() {
        // Both tests connect the gimbal, which needs the adapter enabled first.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Drains what the destroyed activity posted before the gimbal link is closed.
        ShadowLooper.idleMainLooper();
        gimbal.disconnect();
    }

    /**
     * Builds and sets up the activity, keeping its controller for tearDown, then idles the looper
     * so start-up work has run before the test reads state.
     */
    private SybeNixActivity openDcScreen() {
        controller = Robolectric.buildActivity(SybeNixActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SybeNixActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void aDroppedLinkIsConnectedAgain() throws Exception {
        Stabilizer stabilizer = gimbal.connect();   // its support file asks the app to reconnect within 5 s of a link it did not end
        openDcScreen();

        // The listener appends to this list while await polls it. A copy-on-write list keeps those
        // reads consistent if they happen on different threads.
        List<String> heard = new CopyOnWriteArrayList<>();
        Stabilizer.ConnectionListener ear = new Stabilizer.ConnectionListener() {
            @Override
            public void onConnectionError(Throwable error) {
                heard.add("error");
            }

            @Override
            public void onDisconnected() {
                heard.add("down");
            }

            @Override
            public void onConnected() {
                heard.add("up");
            }
        };
        // Registered after the screen is open, so only events around the drop below are heard. It
        // is removed once the reconnect is seen, so it does not outlive the test.
        DeviceManager.getInstance().stabilizerListeners.add(ear);
        GimbalStandInClient.device().drop();
        // Passes once an up follows the first down. With [down] the last up is -1, which is not
        // above 0; with [down, up] it is 1 > 0.
        await(() -> heard.contains("down") && heard.lastIndexOf("up") > heard.indexOf("down"));
        DeviceManager.getInstance().stabilizerListeners.remove(ear);

        assertTrue("heard " + heard, heard.contains("down") && heard.lastIndexOf("up") > heard.indexOf("down"));
        assertTrue(DeviceManager.isConnected());
        // The reconnect keeps the same Stabilizer object as the device rather than creating a new
        // one.
        assertSame(stabilizer, DeviceManager.getInstance().device);
        assertEquals(RxBleConnection.RxBleConnectionState.CONNECTED, GimbalStandInClient.device().getConnectionState());
    }

    @Test
    public void theLinkStaysDirectWhileTheAppGoesToTheBackAndFront() throws Exception {
        Stabilizer stabilizer = gimbal.connect();
        // a new process starts with no screen started (screens an earlier test left started are not this run's)
        java.lang.reflect.Field started = ActivityStack.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        started.setInt(ActivityStack.getInstance(), 0);
        openDcScreen();
        // A started DC screen marks DeviceManager as in the foreground.
        assertTrue(DeviceManager.getInstance().foreground);

        controller.pause().stop();                      // the user leaves the app
        assertFalse(DeviceManager.getInstance().foreground);
        controller.restart().resume();                  // and comes back
        assertTrue(DeviceManager.getInstance().foreground);

        // the gimbal stays connected and answers as before: its power register reads on
        AtomicReference<PowerMode> power = new AtomicReference<>();
        // The cast picks the androidx Consumer overload of getPowerMode. The answer arrives later,
        // so await polls until the reference is set.
        DeviceManager.getInstance().getPowerMode((androidx.core.util.Consumer<PowerMode>) power::set);
        await(() -> power.get() != null);
        assertTrue(DeviceManager.isConnected());
        // After the trip to the back and front, the stabilizer is connected and not in keep-alive
        // mode.
        assertFalse(stabilizer.isKeepAlive());
        assertEquals(PowerMode.ON, power.get());
    }
}
