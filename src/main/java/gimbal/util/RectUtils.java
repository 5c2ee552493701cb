/*
 * Scales RectF coordinates about the origin with an Android Matrix, and tests rectangles for
 * emptiness.
 */
package gimbal.util;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class RectUtils {
    public static RectF scaleRect(RectF source, float scale) {
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scale, scale);
        // mapRect overwrites source, so the caller's rectangle is changed and the same object is
        // returned; e.g. (10,20,30,40) scaled by 2 becomes (20,40,60,80).
        scaleMatrix.mapRect(source);

        return source;
    }

    public static RectF scaleRectXY(RectF source, float x, float y) {
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(x, y);
        scaleMatrix.mapRect(source);

        return source;
    }

    public static boolean isEmpty(RectF rect) {
        // Null counts as empty, but a rectangle needs both width and height zero, so a 0-by-5
        // rectangle is not empty.
        return rect == null || (rect.width() == 0.0f && rect.height() == 0.0f);
    }
}
