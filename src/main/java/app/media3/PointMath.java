package app.media3;

import android.graphics.Point;
import android.graphics.PointF;

/**
 * Integer-pixel helpers. Casts to int truncate toward zero instead of rounding.
 */
public class PointMath {

    // Project a point at a given distance
    // 投影点以距离
    public static Point projectPoint(Point point, Point angle, int distance) {
        // Moves distance pixels from point toward angle. Example: from (0,0) toward (3,4) by 10
        // gives (6,8). If the two points are equal, the angle is NaN, the cast of NaN to int gives
        // 0, and point is returned unchanged.
        float angleRad = angleBetween(point, angle);
        return new Point(
                // Calculate point by multiplying distance by cosine of angle
                //计算点与距离乘以角度的余弦
                point.x + (int) (distance * Math.cos(angleRad)),
                // Calculate point by multiplying distance by sine of angle
                //计算点通过乘以正弦值的距离角度
                point.y + (int) (distance * Math.sin(angleRad))
        );
    }

    // Calculates the angle of the line from one point to another.
    //计算从一点指向另一点的直线角度。
    public static float angleBetween(Point atan, Point angle) { //Radians
        // Calculate the difference between the x coordinate of the two points
        //计算两点x坐标之差
        float dx = (float) (angle.x - atan.x);
        // Calculate the difference between the y coordinate of the two points
        //计算两点y坐标之差
        float dy = (float) (angle.y - atan.y);
        // Calculate the angle using the cosine
        //计算余弦角
        return (float) Math.acos(dx / (float) Math.sqrt(dx * dx + dy * dy)) * (angle.y < atan.y ? -1 : 1);
    }
    //Converts between radians and degrees
    //在弧度和角度之间进行转换
    public static double toRadians(double angle) { //Degrees
        return angle / 180.0 * Math.PI;
    }
    //Converts between radians and degrees
    //在弧度和角度之间进行转换
    public static double toDegrees(double angle) { //Radians
        return angle / Math.PI * 180.0;
    }

    /**
     * Truncated, not rounded: (0,0) to (1,1) is about 1.414, which gives 1.
     */
    public static int distanceBetweenPoints(PointF point1, PointF point2) {
        return (int) Math.sqrt(
                // Formula: √((x1-x2)² + (y1-y2)²)
                //公式:√((x1-x2)² + (y1-y2)²)
                Math.pow((point1.x - point2.x), 2) + Math.pow((point1.y - point2.y), 2)
        );
    }

    /**
     * Same formula as above, taking raw coordinates.
     */
    public static int distanceBetweenCoords(float x1, float y1, float x2, float y2) {
        return (int) Math.sqrt(
                Math.pow((x1 - x2), 2) + Math.pow((y1 - y2), 2)
        );
    }
}
