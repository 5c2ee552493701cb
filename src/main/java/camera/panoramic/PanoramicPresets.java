/*
 * Builds ordered lists of gimbal positions for panoramic runs. Each builder fills in a Point2, and
 * PointListUtils.addPoint adds it and returns a new one, so each list entry is a separate object.
 * The final point is added directly because no further point is needed. Fields a builder does not
 * set keep the values a new Point2 starts with.
 */
package camera.panoramic;

import app.device.rx.Point2;

import app.camera.data.SettingsPreferences;

import java.util.ArrayList;

public class PanoramicPresets {

    public static ArrayList<Point2> getPresetPoints(){
        // Mode 1 gives the wide preset and mode 2 the sphere preset. Mode 0 and any other value
        // give the horizontal preset.
        int mode = SettingsPreferences.SettingsPreferencesHolder.INSTANCE.getPanoramicMode();
        switch (mode){
            case 1:
                return wideInstance();
            case 2:
                return sphereInstance();
            default:
                return horizontalInstance();
        }

    }

    /**
     * Seven yaw positions from -90 to 90 in steps of 30.
     */
    public static ArrayList<Point2> horizontalInstance() {
        ArrayList<Point2> customPoints = new ArrayList<>();
        Point2 point = new Point2();
        point.yaw = -90F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = -60F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = -30F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = 0F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = 30F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = 60F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = 90F;
        customPoints.add(point);
        return customPoints;
    }

    /**
     * Only the two end yaws of the horizontal preset, -90 and 90.
     */
    public static ArrayList<Point2> getTwoPoints() {
        ArrayList<Point2> customPoints = new ArrayList<>();
        Point2 point = new Point2();
        point.yaw = -90F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = 90F;
        customPoints.add(point);
        return customPoints;
    }

    /**
     * Eleven yaw positions from -150 to 150 in steps of 30.
     */
    public static ArrayList<Point2> wideInstance() {
        ArrayList<Point2> customPoints = new ArrayList<>();
        Point2 point = new Point2();
        point.yaw = -150F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = -120F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = -90F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = -60F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = -30F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = 0F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = 30F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = 60F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = 90F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = 120F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = 150F;
        customPoints.add(point);
        return customPoints;
    }

    /**
     * Only the two end yaws of the wide preset, -150 and 150.
     */
    public static ArrayList<Point2> getEdgePoints() {
        ArrayList<Point2> customPoints = new ArrayList<>();
        Point2 point = new Point2();
        point.yaw = -150F;
        point = PointListUtils.addPoint(customPoints, point);
        point.yaw = 150F;
        customPoints.add(point);
        return customPoints;
    }

    /**
     * Nine points on a three-by-three grid of pitch 30, 15 and 0 against yaw -35, 0 and 35. The
     * yaw direction alternates by row: -35 to 35 at pitch 30, 35 to -35 at pitch 15, then -35 to
     * 35 at pitch 0.
     */
    public static ArrayList<Point2> sphereInstance() {
        ArrayList<Point2> customPoints = new ArrayList<>();
        Point2 point = new Point2();
        point.pitch = 30F;
        point.yaw = -35F;
        point = PointListUtils.addPoint(customPoints, point);
        point.pitch = 30F;
        point.yaw = 0F;
        point = PointListUtils.addPoint(customPoints, point);
        point.pitch = 30F;
        point.yaw = 35F;
        point = PointListUtils.addPoint(customPoints, point);
        point.pitch = 15F;
        point.yaw = 35F;
        point = PointListUtils.addPoint(customPoints, point);
        point.pitch = 15F;
        point.yaw = 0F;
        point = PointListUtils.addPoint(customPoints, point);
        point.pitch = 15F;
        point.yaw = -35F;
        point = PointListUtils.addPoint(customPoints, point);
        point.pitch = 0F;
        point.yaw = -35F;
        point = PointListUtils.addPoint(customPoints, point);
        point.pitch = 0F;
        point.yaw = 0F;
        point = PointListUtils.addPoint(customPoints, point);
        point.pitch = 0F;
        point.yaw = 35F;
        customPoints.add(point);
        return customPoints;
    }

    /**
     * Two opposite corners: pitch 25 at yaw -35 and pitch -25 at yaw 35.
     */
    public static ArrayList<Point2> getTiltPoints() {
        ArrayList<Point2> customPoints = new ArrayList<>();
        Point2 point = new Point2();
        point.pitch = 25F;
        point.yaw = -35F;
        point = PointListUtils.addPoint(customPoints, point);
        point.pitch = -25F;
        point.yaw = 35F;
        customPoints.add(point);
        return customPoints;
    }

}
