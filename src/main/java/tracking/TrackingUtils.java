/*
 * Turns the movement of a tracked box between two frames into servo values for yaw and pitch, plus
 * a third axis that is always neutral.
 */
package tracking;

import android.graphics.RectF;

import gimbal.util.RectUtils;

public class TrackingUtils {

    /**
     * A centre shift of 30 or less on an axis counts as no movement.
     */
    static final float MIN_OFFSET = 30;

    /**
     * Example: track centre x 400 and previous x 500 give a difference of 100 > 30, so offsetX =
     * min(1, 100/400)·1280 = 320 and the servo value is 2368. A track centre at 0 gives Infinity,
     * which min caps at 1.
     */
    public static int[] computeOffsets(RectF preRect, Boolean[] reverse, RectF trackRect, boolean reverseDevice) {
        float offsetX = 0;
        float offsetY = 0;
        float trackX = trackRect.centerX();
        float trackY = trackRect.centerY();
        float preX = preRect.centerX();
        float preY = preRect.centerY();
        //yaw
        if (!RectUtils.isEmpty(preRect)) {
            if (preX - trackX > MIN_OFFSET) {
                offsetX = (int) (Math.min(1, Math.abs(preX - trackX) / trackX) * 1280);
            } else if (trackX - preX > MIN_OFFSET) {
                offsetX = (int) -(Math.min(1, Math.abs(preX - trackX) / trackX) * 1280);
            }
            //pitch
            if (trackY - preY > MIN_OFFSET) {
                offsetY = (int) (Math.min(1, Math.abs(preY - trackY) / trackY) * 1536);
            } else if (preY - trackY > MIN_OFFSET) {
                offsetY = (int) -(Math.min(1, Math.abs(preY - trackY) / trackY) * 1536);
            }
            if (reverseDevice) {
                offsetX = -offsetX;
                offsetY = -offsetY;
            }
            // reverse needs at least two non-null entries; a null entry throws when unboxed.
            if (reverse[0]) {
                offsetX = -offsetX;
            }
            if (reverse[1]) {
                offsetY = -offsetY;
            }
        }
        return new int[]{toServoValue(offsetX), toServoValue(offsetY), toServoValue(0)};
    }

    /**
     * 2048 is neutral, and positive speeds are added to it. Negative speeds map to their
     * magnitude, below 2048 for the offsets above: 320 gives 2368, −320 gives 320.
     */
    public static int toServoValue(float speed) {
        if (speed == 0) {
            return 2048;
        } else if (speed > 0) {
            return (int) (speed + 2048);
        } else {
            return (int) Math.abs(speed);
        }
    }

    /**
     * True when dstRect is under 6 on either side or larger than srcArea in width or height.
     */
    public static boolean isAreaInvalid(RectF srcArea, RectF dstRect) {
        return dstRect.width() < 6 || dstRect.height() < 6 ||
                dstRect.width() > srcArea.width()
                || dstRect.height() > srcArea.height();
    }
}
