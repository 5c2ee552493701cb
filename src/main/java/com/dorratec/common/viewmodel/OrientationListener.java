/*
 * Sensor-based listener that turns raw device angles into rotations snapped to 90 degrees. It
 * calls onRotated only when the snapped value changes, and lastRotation holds the last value
 * reported.
 */
package com.dorratec.common.viewmodel;

import android.content.Context;
import android.view.OrientationEventListener;

 public abstract class OrientationListener extends OrientationEventListener {

    public int lastRotation;

    public OrientationListener(Context context) {
        super(context);
    }

    // Snaps to the nearest multiple of 90 degrees once the angle moved more than 60 degrees.
    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) return;
        // Distance is measured around the circle. Moving from 0 to 350 gives 350, folded to 10, so
        // nothing happens. Moving from 0 to 80 gives 80, which passes 60 and snaps to (80 + 45) /
        // 90 * 90 = 90.
        int diff = Math.abs(orientation - lastRotation);
        if (diff > 180) {
            diff = 360 - diff;
        }
        if (diff > 60) {
            // The modulo wraps the top range back to 0. Moving from 270 to 340 gives (340 + 45) /
            // 90 * 90 = 360, and 360 % 360 = 0.
            int rotation = (orientation + 45) / 90 * 90 % 360;
            if (rotation != lastRotation) {
                lastRotation = rotation;
                onRotated(rotation);
            }
        }
    }

    public abstract void onRotated(int rotation);
}
