/*
 * Builds fixed lists of yaw and pitch targets for a panorama. Each builder fills a Point2 and
 * passes it to PanoramicPointUtil.addPoint, which appends it and returns a fresh Point2. The last
 * point is appended directly, so no two entries share one object. createPoints picks one of three
 * layouts from the stored panoramic mode.
 */
package panorama;

import app.camera.CameraPreferences;
import app.control.Point2;

import java.util.ArrayList;

public class PanoramicPresets {

    public static ArrayList<Point2> createPoints() {
        int mode = CameraPreferences.InstanceHolder.getInstance().getPanoramicMode();
        // Mode 1 gives the wide ring and mode 2 the grid; any other value falls back to the
        // horizontal ring.
        switch (mode) {
            case 1:
                return createWideRingPoints();
            case 2:
                return createGridPoints();
            default:
                return createHorizontalRingPoints();
        }
    }

    /**
     * Seven yaws from -90 to 90 in steps of 30. Pitch is not set, so it keeps whatever a new
     * Point2 holds.
     */
    public static ArrayList<Point2> createHorizontalRingPoints() {
        ArrayList<Point2> points = new ArrayList<>();
        Point2 point = new Point2();
        point.yaw = -90;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = -60;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = -30;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = 0;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = 30;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = 60;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = 90;
        // Appended directly, because no fresh point is needed after the last one.
        points.add(point);
        return points;
    }


    /**
     * Two points at yaw -90 and 90, the ends of the horizontal ring.
     */
    public static ArrayList<Point2> createPolePoints() {
        ArrayList<Point2> points = new ArrayList<>();
        Point2 point = new Point2();
        point.yaw = -90;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = 90;
        points.add(point);
        return points;
    }


    /**
     * Eleven yaws from -150 to 150 in steps of 30, which is the horizontal ring plus two more on
     * each side.
     */
    public static ArrayList<Point2> createWideRingPoints() {
        ArrayList<Point2> points = new ArrayList<>();
        Point2 point = new Point2();
        point.yaw = -150;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = -120;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = -90;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = -60;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = -30;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = 0;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = 30;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = 60;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = 90;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = 120;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = 150;
        points.add(point);
        return points;
    }


    /**
     * Two points at yaw -150 and 150, the ends of the wide ring.
     */
    public static ArrayList<Point2> createBackPoints() {
        ArrayList<Point2> points = new ArrayList<>();
        Point2 point = new Point2();
        point.yaw = -150;
        point = PanoramicPointUtil.addPoint(points, point);
        point.yaw = 150;
        points.add(point);

        return points;
    }


    /**
     * Nine points in three rows, at pitch 30, 15 and 0. The middle row runs in reverse (35, 0,
     * -35), so each row change alters only pitch: (30, 35) goes to (15, 35), and (15, -35) goes to
     * (0, -35).
     */
    public static ArrayList<Point2> createGridPoints() {
        ArrayList<Point2> points = new ArrayList<>();
        Point2 point = new Point2();

        // pitch: 30
        point.pitch = 30;
        point.yaw = -35;
        point = PanoramicPointUtil.addPoint(points, point);
        // addPoint returns a new Point2, so pitch must be set again for every entry, not just at
        // the start of a row.
        point.pitch = 30;
        point.yaw = 0;
        point = PanoramicPointUtil.addPoint(points, point);
        point.pitch = 30;
        point.yaw = 35;
        point = PanoramicPointUtil.addPoint(points, point);

        // pitch: 15
        point.pitch = 15;
        point.yaw = 35;
        point = PanoramicPointUtil.addPoint(points, point);
        point.pitch = 15;
        point.yaw = 0;
        point = PanoramicPointUtil.addPoint(points, point);
        point.pitch = 15;
        point.yaw = -35;
        point = PanoramicPointUtil.addPoint(points, point);

        // pitch: 0
        point.pitch = 0;
        point.yaw = -35;
        point = PanoramicPointUtil.addPoint(points, point);
        point.pitch = 0;
        point.yaw = 0;
        point = PanoramicPointUtil.addPoint(points, point);
        point.pitch = 0;
        point.yaw = 35;
        points.add(point);

        return points;
    }


    /**
     * Two opposite corners: pitch 25 at yaw -35, then pitch -25 at yaw 35.
     */
    public static ArrayList<Point2> createDiagonalPoints() {
        ArrayList<Point2> points = new ArrayList<>();
        Point2 point = new Point2();
        point.pitch = 25;
        point.yaw = -35;
        point = PanoramicPointUtil.addPoint(points, point);
        point.pitch = -25;
        point.yaw = 35;
        points.add(point);

        return points;
    }

}
