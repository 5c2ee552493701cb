package panorama;

import app.control.Point2;

import java.util.ArrayList;

public final class PanoramicPointUtil {

    // Adds the point and hands back a fresh one for the next entry.
    public static Point2 addPoint(ArrayList<Point2> points, Point2 point) {
        // The list keeps this instance, so callers must edit only the returned point.
        points.add(point);
        return new Point2();
    }
}
