/*
 * Checks the zoom parameter's two ways of moving: a held zoom-in that keeps stepping on the main
 * looper until released, and a one-off scale that is clamped to the range.
 */
package com.dorratec.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gimbal's zoom key: true starts a continuous zoom, false stops it; the step buttons scale within the range. */
@RunWith(RobolectricTestRunner.class)
public class FloatParamZoomTest {

    @Test
    public void zoomInRunsUntilStopped() {
        CameraView.FloatParam zoom = new CameraView.FloatParam(1f, 1f, 10f);
        zoom.setZoomIn(true);
        // Advances the looper clock by 200 ms so the repeated zoom steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        float reached = zoom.get();
        assertTrue(reached > 1f);

        zoom.setZoomIn(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After release a further 200 ms must not move the value at all, hence the zero tolerance.
        assertEquals(reached, zoom.get(), 0f);
    }

    @Test
    public void scaleStaysInRange() {
        CameraView.FloatParam zoom = new CameraView.FloatParam(10f, 1f, 10f);
        // 10 times 1.011 is 10.11, clamped to the maximum of 10; then 10 times 0.5 gives 5.
        zoom.scale(1.011f);
        assertEquals(10f, zoom.get(), 0f);
        zoom.scale(0.5f);
        assertEquals(5f, zoom.get(), 0.0001f);
    }
}
