package com.dorratec.device;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/** The gimbal's hotspot, as the Wi-Fi camera's connect dialog asks for it: opened, then its state. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerHotspotTest {
    private final StandInGimbal gimbal = new StandInGimbal();

    @After
    public void tearDown() {
        gimbal.disconnect();
    }

    /**
     * Polls for up to WAIT_MS / 10 rounds of 10 ms, running posted main-looper work each round so
     * the callback can fire; on timeout it returns null, which the assertEquals then reports as
     * the mismatch.
     */
    private static HotspotStatus await(AtomicReference<HotspotStatus> status) throws InterruptedException {
        for (int i = 0; i < WAIT_MS / 10 && status.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return status.get();
    }

    @Test
    public void theHotspotOpensAndReportsItIsUp() throws Exception {
        gimbal.connect();
        AtomicReference<HotspotStatus> opened = new AtomicReference<>();
        // The cast gives the method reference the androidx Consumer type, selecting the overload
        // that takes it.
        DeviceManager.getInstance().enableHotspot((androidx.core.util.Consumer<HotspotStatus>) opened::set);
        assertEquals(HotspotStatus.ENABLE, await(opened));

        AtomicReference<HotspotStatus> now = new AtomicReference<>();
        DeviceManager.getInstance().requestHotspotStatus((androidx.core.util.Consumer<HotspotStatus>) now::set);
        assertEquals(HotspotStatus.ENABLE, await(now));
    }
}
