/*
 * Turns the orientation angles that OrientationEventListener reports into Surface rotation
 * constants, and calls onRotationChanged only when the derived rotation changes. The tracked
 * rotation starts from the default display's rotation. Each static helper tests a window of 20
 * degrees on either side of one of four angles.
 */
package app.view.input;

import android.content.Context;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

public abstract class OrientationTracker extends OrientationEventListener {

    public static boolean isNearUpright(int orientation) {
        return orientation > (360 - 20) || orientation < 20;
    }

    public static boolean isNearUpsideDown(int orientation) {
        return orientation > (180 - 20) && orientation < (180 + 20);
    }

    public static boolean isNearLandscapeLeft(int orientation) {
        return orientation > (270 - 20) && orientation < (270 + 20);
    }

    public static boolean isNearLandscapeRight(int orientation) {
        return orientation > (90 - 20) && orientation < (90 + 20);
    }

    /**
     * Angles between the windows keep the given default. For example, 45 matches no window and
     * returns defaultRotation, and so does 20 because the bounds are exclusive; 100 gives
     * ROTATION_90.
     */
    public static int toSurfaceRotation(int orientation, int defaultRotation) {
        if (isNearLandscapeLeft(orientation)) {
            return Surface.ROTATION_270;
        } else if (isNearUpsideDown(orientation)) {
            return Surface.ROTATION_180;
        } else if (isNearLandscapeRight(orientation)) {
            return Surface.ROTATION_90;
        } else if (isNearUpright(orientation)) {
            return Surface.ROTATION_0;
        }
        return defaultRotation;
    }

    public int rotation;

    public OrientationTracker(Context context) {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        rotation = display.getRotation();
    }

    public int getRotation2() {
        return rotation;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return; // Flat, don't know.
        }
        // Passing the current rotation as the default leaves it unchanged in the gaps between
        // windows, so only a clear turn triggers onRotationChanged.
        int newRotation = toSurfaceRotation(orientation, rotation);
        if (rotation != newRotation) {
            rotation = newRotation;
            onRotationChanged(newRotation);
        }
    }

    public abstract void onRotationChanged(int newRotation);
}
