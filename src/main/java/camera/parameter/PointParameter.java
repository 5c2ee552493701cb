/*
 * Point parameter; the instance initializer runs after the base constructor and sets the value to
 * (0, 0).
 */
package camera.parameter;

import android.graphics.Point;

import media.BaseParameter;

public class PointParameter extends BaseParameter<Point> {
    {
        value = new Point(0, 0);
    }
}
