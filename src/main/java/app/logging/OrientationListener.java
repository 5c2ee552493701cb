/*
 * Turns raw orientation degrees into one of four display rotations and calls onRotationChanged
 * only when the rotation changes. The starting rotation comes from the default display. Readings
 * outside the 20-degree bands around 0, 90, 180 and 270 keep the current rotation.
 */
package app.logging;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

/**
 * 设备旋转监听器
 */
public abstract class OrientationListener extends OrientationEventListener {

    /**
     * Last rotation as a Surface.ROTATION_* value; each new reading is compared with it so repeats
     * are dropped.
     */
    public int rotation;

    public OrientationListener(Context context) {
        super(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Starting from the display's rotation means the first reading fires the callback only if
        // it differs.
        rotation = wm.getDefaultDisplay().getRotation();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return; /* 方向未知（如设备平放） */
        }

        int orientationRotation = resolveRotation(orientation, rotation);

        if (!(rotation == orientationRotation)) {
            rotation = orientationRotation;
            onRotationChanged(rotation);
        }
    }

    /**
     * 当Device Rotation变化时调用
     *
     * @param rotation 新的Device Rotation
     */
    public abstract void onRotationChanged(int rotation);

    /**
     * Example: 100 degrees gives ROTATION_90, while 45 degrees matches no band and returns
     * currentRotation unchanged.
     */
    public static int resolveRotation(int orientation, int currentRotation) {
        int newRotation = currentRotation;
        if (isNaturalPortrait(orientation)) {
            newRotation = Surface.ROTATION_0;
        } else if (isLandscapeRight(orientation)) {
            newRotation = Surface.ROTATION_90;
        } else if (isUpsideDown(orientation)) {
            newRotation = Surface.ROTATION_180;
        } else if (isLandscapeLeft(orientation)) {
            newRotation = Surface.ROTATION_270;
        }
        return newRotation;
    }


    public static boolean isNaturalPortrait(int sx) {
        // Bounds are exclusive: 20 and 340 fall in no band.
        return sx > 360 - 20 || sx < 20;
    }

    public static boolean isLandscapeRight(int sx) {
        int lowerBound = 90 - 20;
        int upperBound = 90 + 20;
        return sx > lowerBound && sx < upperBound;
    }

    public static boolean isUpsideDown(int sx) {
        int lowerBound = 180 - 20;
        int upperBound = 180 + 20;
        return sx > lowerBound && sx < upperBound;
    }

    public static boolean isLandscapeLeft(int sx) {
        int lowerBound = 270 - 20;
        int upperBound = 270 + 20;
        return sx > lowerBound && sx < upperBound;
    }
}
