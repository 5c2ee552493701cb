/*
 * Turns raw sensor orientation degrees into Surface rotation constants and reports only changes.
 * The constructor seeds rotation from the default display, so the first callback fires only when
 * the device moves away from the current screen rotation. Each reading goes through rotationFor,
 * and the subclass's onRotationChanged runs only when the result differs from the stored value.
 */
package com.dorratec.zyplay.app.camera;

import android.content.Context;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

public abstract class OrientationListener extends OrientationEventListener {

    /**
     * Each band is open at both ends and about 40 degrees wide; readings in the gaps between
     * bands, such as 30 or 300, match none of the four checks.
     */
    public static boolean isPortrait(int orientation) {
        return orientation > 340 || orientation < 20;
    }

    public static boolean isUpsideDown(int orientation) {
        return orientation > 160 && orientation < 200;
    }

    public static boolean isLandscapeLeft(int orientation) {
        return orientation > 250 && orientation < 290;
    }

    public static boolean isLandscapeRight(int orientation) {
        return orientation > 70 && orientation < 110;
    }

    public int rotation;

    public OrientationListener(Context context) {
        super(context);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        rotation = display.getRotation();
    }

    public abstract void onRotationChanged(int rotation);

    @Override
    public void onOrientationChanged(int orientation) {
        // Unknown readings, such as when the device lies flat, leave the stored rotation as it is.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }

        int newRotation = rotationFor(orientation, rotation);
        if (rotation != newRotation) {
            rotation = newRotation;
            onRotationChanged(rotation);
        }
    }

    /**
     * A reading outside all four bands returns the old rotation. For example, 45 degrees keeps
     * whatever was last chosen, so small tilts between positions cause no change.
     */
    public final int rotationFor(int orientation, int old) {
        if (isLandscapeLeft(orientation)) {
            return Surface.ROTATION_270;
        } else if (isUpsideDown(orientation)) {
            return Surface.ROTATION_180;
        } else if (isLandscapeRight(orientation)) {
            return Surface.ROTATION_90;
        } else if (isPortrait(orientation)) {
            return Surface.ROTATION_0;
        } else {
            return old;
        }
    }
}
