package com.dorratec.device;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.protocol.message.bl.active.ActiveState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** Connects to the gimbal stand-in through the BLE client setting, reads it and sends a command. */
@RunWith(RobolectricTestRunner.class)
public class StabilizerStandInTest {
    /**
     * Set anew before every test by connect, so no test sees another test's Stabilizer.
     */
    private Stabilizer stabilizer;
    /**
     * JUnit makes a new instance for each test method, so each test gets its own StandInGimbal and
     * its own connection listener.
     */
    private final StandInGimbal gimbal = new StandInGimbal();

    @Before
    public void connect() throws Exception {
        stabilizer = gimbal.connect();
    }

    @After
    public void disconnect() {
        gimbal.disconnect();
    }

    @Test
    public void readsModelAndFirmwareAndSetsTheWorkingMode() {
        assertEquals(Model.CRANE2, stabilizer.fetchModel().timeout(WAIT_MS, TimeUnit.MILLISECONDS).blockingFirst());
        // Versions are doubles, so 1.7 is compared within 1e-9 rather than exactly.
        assertEquals(1.7, stabilizer.getVersion().timeout(WAIT_MS, TimeUnit.MILLISECONDS).blockingFirst().getValue(), 1e-9);

        assertTrue(stabilizer.setWorkingMode(WorkingMode.POV).timeout(WAIT_MS, TimeUnit.MILLISECONDS).blockingFirst());
        assertEquals(WorkingMode.POV, stabilizer.getWorkingMode().timeout(WAIT_MS, TimeUnit.MILLISECONDS).blockingFirst());
    }

    @Test
    public void theConnectedGimbalReportsItselfOnline() {
        assertTrue(stabilizer.observeOnline().timeout(WAIT_MS, TimeUnit.MILLISECONDS).blockingFirst());
    }

    @Test
    public void activationIsRefused() {
        assertEquals(ActiveState.INACTIVATED, stabilizer.activate(new byte[11]).timeout(WAIT_MS, TimeUnit.MILLISECONDS).blockingFirst());
    }

    @Test
    public void theGimbalsWifiDeviceJoinsNoNetworkThatIsNotOnTheAir() {
        assertFalse(stabilizer.connectWifi("camera-net", "12345678").timeout(WAIT_MS, TimeUnit.MILLISECONDS).blockingFirst());
        // The scan is started after the failed join, so the list read next shows what the gimbal
        // can see on the air.
        assertTrue(stabilizer.startWifiScan().timeout(WAIT_MS, TimeUnit.MILLISECONDS).blockingFirst());
        // The absence of "camera-net" from the scanned list is why connectWifi above reported
        // false.
        assertFalse(stabilizer.getWifiList().timeout(WAIT_MS, TimeUnit.MILLISECONDS).blockingFirst().contains("camera-net"));
    }
}
