package com.dorratec.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone motion control's speed pairs (app/orientation2's SensorHelper) against the gimbal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhoneControlSpeedTest {
    private final StandInGimbal gimbal = new StandInGimbal();

    @After
    public void disconnect() {
        gimbal.disconnect();
    }

    @Test
    public void aPitchSpeedPairIsWrittenAndReadBack() throws Exception {
        gimbal.connect();
        DeviceManager manager = DeviceManager.getInstance();

        CalibrationModeTest.Result<Boolean> set = new CalibrationModeTest.Result<>();
        // The pair 20, 60 written here is expected back unchanged from the read below.
        manager.setPitchSpeed(20, 60, set);
        set.await();
        // This only shows that an answer arrived; it does not tell a value from an error.
        assertTrue(set.called.get());

        CalibrationModeTest.Result<Pair<Integer, Integer>> speeds = new CalibrationModeTest.Result<>();
        manager.getPitchSpeed(speeds);
        speeds.await();
        // Pair.equals compares both elements, so the read must return 20 and 60 in that order.
        assertEquals(new Pair<>(20, 60), speeds.value.get());
    }

    @Test
    public void withoutAGimbalTheSpeedsAreAnError() {
        // Drops any earlier link so the read below has no gimbal.
        DeviceManager.getInstance().disconnect();
        CalibrationModeTest.Result<Pair<Integer, Integer>> speeds = new CalibrationModeTest.Result<>();
        DeviceManager.getInstance().getYawSpeed(speeds);
        speeds.await();
        assertNotNull(speeds.error.get());
    }

}
