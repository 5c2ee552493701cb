/*
 * Checks dp and sp conversions at a fixed density, and the phone-or-tablet decision at two
 * smallest-width settings.
 */
package com.dorratec.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** dp and sp become pixels with the screen's density, rounded to the nearest pixel. */
@RunWith(RobolectricTestRunner.class)
public class DensityUtilTest {

    @Test
    @Config(qualifiers = "xxhdpi")
    public void convertsWithTheDensityOfTheScreen() {
        // xxhdpi is a density of 3: 2 dp gives 6 px, 1.5 dp gives 4.5 and rounds up to 5, 10 sp
        // gives 30 at the default font scale, and 0 stays 0.
        assertEquals(6, DensityUtil.dp2px(2));
        assertEquals(5, DensityUtil.dp2px(1.5f));
        assertEquals(30, DensityUtil.sp2px(10));
        assertEquals(0, DensityUtil.dp2px(0));
    }

    @Test
    @Config(qualifiers = "sw360dp")
    public void aNarrowScreenIsAPhone() {
        assertTrue(DensityUtil.isPhone(RuntimeEnvironment.getApplication()));
    }

    @Test
    @Config(qualifiers = "sw720dp")
    public void aWideScreenIsATablet() {
        // At sw720dp the screen counts as a tablet in both helpers.
        assertFalse(DensityUtil.isPhone(RuntimeEnvironment.getApplication()));
        assertTrue(Windows.isTablet(RuntimeEnvironment.getApplication()));
    }
}
