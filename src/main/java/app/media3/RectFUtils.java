/*
 * Scales a RectF in place through Matrix.mapRect and tests it for emptiness.
 */
package app.media3;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class RectFUtils {
    public static RectF scaleUniform(RectF rect, float scale) {
        Matrix matrix = new Matrix();
        // The scale is taken about the origin, so (10,10,20,20) times 2 becomes (20,20,40,40); the
        // argument itself is changed and returned.
        matrix.setScale(scale, scale);
        matrix.mapRect(rect);
        return rect;
    }

    public static RectF scaleXY(RectF rect, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        matrix.mapRect(rect);
        return rect;
    }

    public static boolean isEmpty(RectF rectf) {
        // && binds before ||, so this means null, or zero width and zero height together; a
        // rectangle 0 wide and 10 tall is not empty.
        return rectf == null || rectf.width() == 0 && rectf.height() == 0;
    }
}
