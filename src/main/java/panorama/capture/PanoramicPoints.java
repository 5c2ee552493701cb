package panorama.capture;

import java.util.ArrayList;

import device.connection.AttitudePoint;

public final class PanoramicPoints {
    /**
     * Appends the point to the list and returns a fresh point for the next entry.
     */
    public static AttitudePoint addPoint(ArrayList<AttitudePoint> points,
                                         AttitudePoint point) {
        // Returns a new point instead of reusing the argument, which the list still references, so
        // setting fields for the next entry never alters one already added.
        points.add(point);
        return new AttitudePoint();
    }
}
