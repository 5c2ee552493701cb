package com.dorratec.device;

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
    private Stabilizer stabilizer;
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
    public void theGimbalsWifiDeviceJoinsNoNetworkThatIsNotOnTheAir() {
        assertFalse(stabilizer.connectWifi("camera-net", "12345678").timeout(5, TimeUnit.SECONDS).blockingFirst());
        assertTrue(stabilizer.startWifiScan().timeout(5, TimeUnit.SECONDS).blockingFirst());
        assertFalse(stabilizer.getWifiList().timeout(5, TimeUnit.SECONDS).blockingFirst().contains("camera-net"));
    }
}
