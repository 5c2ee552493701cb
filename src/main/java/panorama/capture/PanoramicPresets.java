/*
 * Builds ordered lists of attitude points for panoramic captures, one list per preset, and picks
 * one from the stored panoramic mode. Each preset fills AttitudePoint objects through
 * PanoramicPoints.addPoint, which appends the current point and returns a new one, so no two
 * entries share an object.
 */
package panorama.capture;

import app.camera.CameraPreferences;

import java.util.ArrayList;

import device.connection.AttitudePoint;

public class PanoramicPresets {

    /**
     * Picks the preset matching the configured panoramic mode.
     */
    public static ArrayList<AttitudePoint> getPresetPoints() {
        // Mode 1 gives the eleven-point wide sweep, mode 2 the tilted grid, and any other value
        // the seven-point horizontal sweep.
        int mode = CameraPreferences.InstanceHolder.getInstance().getPanoramicMode();
        switch (mode) {
            case 1:
                return presetWideHorizontal();
            case 2:
                return presetTilted();
            default:
                return presetHorizontal();
        }
    }

    /**
     * Builds seven points from yaw -90 to 90 in steps of 30. Pitch is never set, so each point
     * keeps the pitch a new AttitudePoint starts with.
     */
    public static ArrayList<AttitudePoint> presetHorizontal() {
        ArrayList<AttitudePoint> points = new ArrayList<>();
        AttitudePoint p = new AttitudePoint();
        p.yaw = -90;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = -60;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = -30;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = 0;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = 30;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = 60;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = 90;
        // The last point is appended directly, since no further point is needed.
        points.add(p);
        return points;
    }

    /**
     * Builds only the two ends of the horizontal sweep, at yaw -90 and 90.
     */
    public static ArrayList<AttitudePoint> presetTwoPoles() {
        ArrayList<AttitudePoint> points = new ArrayList<>();
        AttitudePoint p = new AttitudePoint();
        p.yaw = -90;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = 90;
        points.add(p);
        return points;
    }

    /**
     * Builds a diagonal pair, from pitch 25 at yaw -35 to pitch -25 at yaw 35.
     */
    public static ArrayList<AttitudePoint> presetShortTwoPoints() {
        ArrayList<AttitudePoint> points = new ArrayList<>();
        AttitudePoint p = new AttitudePoint();
        p.pitch = 25f;
        p.yaw = -35;
        p = PanoramicPoints.addPoint(points, p);
        p.pitch = -25f;
        p.yaw = 35;
        points.add(p);
        return points;
    }

    /**
     * Builds two points, at yaw -150 and 150.
     */
    public static ArrayList<AttitudePoint> presetWideTwoPoints() {
        ArrayList<AttitudePoint> points = new ArrayList<>();
        AttitudePoint p = new AttitudePoint();
        p.yaw = -150;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = 150;
        points.add(p);
        return points;
    }

    /**
     * Builds eleven points from yaw -150 to 150 in steps of 30, so the ends lie 300 apart.
     */
    public static ArrayList<AttitudePoint> presetWideHorizontal() {
        ArrayList<AttitudePoint> points = new ArrayList<>();
        AttitudePoint p = new AttitudePoint();
        p.yaw = -150f;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = -120f;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = -90f;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = -60f;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = -30f;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = 0f;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = 30f;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = 60f;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = 90f;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = 120f;
        p = PanoramicPoints.addPoint(points, p);
        p.yaw = 150f;
        points.add(p);
        return points;
    }

    /**
     * Builds nine points in three rows at pitch 30, 15 and 0, each with yaw -35, 0 and 35. The
     * middle row runs from 35 back to -35, so the order snakes: (30,-35), (30,0), (30,35),
     * (15,35), (15,0), (15,-35), (0,-35), (0,0), (0,35).
     */
    public static ArrayList<AttitudePoint> presetTilted() {
        ArrayList<AttitudePoint> points = new ArrayList<>();
        AttitudePoint p = new AttitudePoint();
        p.pitch = 30f;
        p.yaw = -35;
        p = PanoramicPoints.addPoint(points, p);
        p.pitch = 30f;
        p.yaw = 0;
        p = PanoramicPoints.addPoint(points, p);
        p.pitch = 30f;
        p.yaw = 35f;
        p = PanoramicPoints.addPoint(points, p);
        p.pitch = 15f;
        p.yaw = 35;
        p = PanoramicPoints.addPoint(points, p);
        p.pitch = 15f;
        p.yaw = 0f;
        p = PanoramicPoints.addPoint(points, p);
        p.pitch = 15f;
        p.yaw = -35f;
        p = PanoramicPoints.addPoint(points, p);
        p.pitch = 0f;
        p.yaw = -35f;
        p = PanoramicPoints.addPoint(points, p);
        p.pitch = 0f;
        p.yaw = 0f;
        p = PanoramicPoints.addPoint(points, p);
        p.pitch = 0f;
        p.yaw = 35f;
        points.add(p);
        return points;
    }
}
