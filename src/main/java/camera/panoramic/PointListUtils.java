package camera.panoramic;

import app.device.rx.Point2;

import java.util.ArrayList;

public final class PointListUtils {
    // Adds the given point and returns a fresh one for the next position.
    public static Point2 addPoint(ArrayList<Point2> points, Point2 point) {
        // The passed point now belongs to the list, so callers must not modify it further.
        points.add(point);
        return new Point2();
    }
}
