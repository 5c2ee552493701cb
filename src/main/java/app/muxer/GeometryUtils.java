package app.muxer;

import android.graphics.Point;
import android.graphics.PointF;

/**
 * Distances and directions between touch points, for the joystick and sensor views. Screen y grows
 * downwards, so an angle of pi/2 points down.
 */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    public static double getDistance(float x1, float y1, float x2, float y2) {
        return Math.hypot(x2 - x1, y2 - y1);
    }

    /** Whole pixels between the two points, rounded down. */
    public static int distance(PointF a, PointF b) {
        return (int) Math.hypot(b.x - a.x, b.y - a.y);
    }

    /** The direction from center to point, in radians from -pi to pi; 0 points right. */
    public static double getRadian(Point center, Point point) {
        return Math.atan2(point.y - center.y, point.x - center.x);
    }

    /** The point at the given distance from center, in the direction of point. */
    public static Point getBorderPoint(Point center, Point point, int radius) {
        double radian = getRadian(center, point);
        return new Point(center.x + (int) (radius * Math.cos(radian)),
                center.y + (int) (radius * Math.sin(radian)));
    }

    /** The point moved towards center until it lies no farther than maxDistance from it. */
    public static Point clampPoint(Point center, Point point, int maxDistance) {
        if (Math.hypot(point.x - center.x, point.y - center.y) <= maxDistance) {
            return point;
        }
        return getBorderPoint(center, point, maxDistance);
    }
}
