/*
 * Checks that IntervalParam under YogaMode, with the shared settings' interval at 10 s, offers
 * only the longer intervals from 15s to 60min.
 */
package com.dorratec.zyplay.app.sport.param;

import static org.junit.Assert.assertEquals;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.capture.mode.YogaMode;
import params.ParamManager;

/** In night lapse (mode 9) only the intervals longer than the current one are offered. */
@RunWith(RobolectricTestRunner.class)
public class IntervalParamTest {

    @Test
    public void nightLapseOffersOnlyLongerIntervals() {
        ParamManager settings = ParamManager.Holder.getInstance();
        settings.setGoproVersion(GoproVersion.GOPRO_6);
        // The current interval is 10 s, so the list starts at 15s.
        settings.setInterval(ParamSubItem.INTERVAL_10S_MULTISHOT);
        IntervalParam interval = new IntervalParam(new YogaMode());
        assertEquals(Arrays.asList("15s", "20s", "30s", "1min", "2min", "5min", "30min", "60min"),
                interval.getItemNames());
    }
}
