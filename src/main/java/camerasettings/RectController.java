/*
 * Holds a point, starting at (0, 0), and logs each new point before the base class stores it.
 */
package camerasettings;

import android.graphics.Point;

import androidx.annotation.RestrictTo;

import logger.AppLogger;
import app.parameter.BaseParameter;

public class RectController extends BaseParameter<Point> {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public RectController() {
        this.mValue = new Point(0, 0);
    }

    @Override
    public void set(Point point) {
        AppLogger.log("Rect set point=" + point);
        super.set(point);
    }
}
