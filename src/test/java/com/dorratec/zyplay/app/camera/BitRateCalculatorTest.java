/*
 * Checks BitRateCalculator's arithmetic and index lookups with fixed inputs, so no Android runtime
 * is needed.
 */
package com.dorratec.zyplay.app.camera;

import static org.junit.Assert.assertEquals;

import com.dorratec.zyplay.app.camera.menus.camera.ResolutionAdapter;

import org.junit.Test;

/** Bit rate: width x height x fps x 0.1 / 0.15 / 0.25 bits per pixel; sizes map to their menu rows. */
public class BitRateCalculatorTest {

    @Test
    public void bitRateFollowsQuality() {
        ResolutionAdapter.ResolutionBean hd = new ResolutionAdapter.ResolutionBean(1920, 1080, 30);
        // 1920 × 1080 × 30 = 62,208,000 pixels per second; at 0.1 bit each that gives 6,220,800.
        assertEquals(6220800, BitRateCalculator.calculate(hd, BitRateCalculator.QUALITY_LOW));
        // 62,208,000 × 0.15 = 9,331,200 and 62,208,000 × 0.25 = 15,552,000.
        assertEquals(9331200, BitRateCalculator.calculate(hd, BitRateCalculator.QUALITY_MIDDLE));
        assertEquals(15552000, BitRateCalculator.calculate(hd, BitRateCalculator.QUALITY_HIGH));
    }

    @Test
    public void textQualityAndMissingFps() {
        ResolutionAdapter.ResolutionBean noFps = new ResolutionAdapter.ResolutionBean(1920, 1080);
        // With no fps given, the expected values equal the 30 fps ones above; the text "2" gives
        // the high rate and "best" the middle one.
        assertEquals(15552000, BitRateCalculator.calculate(noFps, "2"));
        assertEquals(9331200, BitRateCalculator.calculate(noFps, "best"));
    }

    @Test
    public void sizesMapToMenuRows() {
        assertEquals(1, BitRateCalculator.getRecordResolutionIndex(1920, 1080, 60));
        assertEquals(0, BitRateCalculator.getRecordResolutionIndex(640, 480, 30));
        assertEquals(2, BitRateCalculator.getPhotoResolutionIndex(3000, 3000));
        assertEquals(0, BitRateCalculator.flashModeToIndex(7));
    }
}
