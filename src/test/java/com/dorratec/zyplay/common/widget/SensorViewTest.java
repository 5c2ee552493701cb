package com.dorratec.zyplay.common.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cursor maps the normalized tilt onto the dial. */
@RunWith(RobolectricTestRunner.class)
public class SensorViewTest {

    @Test
    public void aQuarterTiltPutsTheCursorHalfwayLeftOfTheCentre() {
        SensorView view = new SensorView(RuntimeEnvironment.getApplication());
        view.setNormalizedPoint(0.25f, 0.5f);

        view.computeLayout(400, 300);

        // 0.25 is halfway between the dial's left edge (0) and its centre (0.5).
        assertEquals(view.centerPoint.x - view.outerRadius / 2f, view.cursorPoint.x, 1f);
        assertEquals(view.centerPoint.y, view.cursorPoint.y);
    }
}
