/*
 * Converts between Point2 records and WayPoints by copying pitch, yaw, roll and time one-to-one.
 * The list versions keep the input order and return new ArrayLists.
 */
package camera;

import app.control.Point2;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.ArrayList;
import java.util.List;

public class WayPointConverter {

    public static WayPoints toWayPoint(Point2 record) {
        WayPoints wayPoints = new WayPoints();
        wayPoints.setPitchAngle(record.getPitch());
        wayPoints.setYawAngel(record.getYaw());
        wayPoints.setRollAngle(record.getRoll());
        wayPoints.setTime(record.getTime());
        return wayPoints;
    }

    public static ArrayList<WayPoints> toWayPoints(List<Point2> points) {
        ArrayList<WayPoints> wayPoints = new ArrayList<>();
        for (Point2 record : points) {
            // This repeats the copy in toWayPoint inline, so a field added to one must be added to
            // both.
            WayPoints wayPoint = new WayPoints();
            wayPoint.setPitchAngle(record.getPitch());
            wayPoint.setYawAngel(record.getYaw());
            wayPoint.setRollAngle(record.getRoll());
            wayPoint.setTime(record.getTime());
            wayPoints.add(wayPoint);
        }
        return wayPoints;
    }

    public static Point2 toRecord(WayPoints wayPoints) {
        Point2 zgControlRecord = new Point2();
        // This direction writes Point2 fields directly, while the other direction reads them
        // through getters.
        zgControlRecord.pitch = wayPoints.getPitchAngle();
        zgControlRecord.yaw = wayPoints.getYawAngel();
        zgControlRecord.roll = wayPoints.getRollAngle();
        zgControlRecord.time = wayPoints.getTime();
        return zgControlRecord;
    }

    public static ArrayList<Point2> toRecords(List<WayPoints> listRecord) {
        ArrayList<Point2> zgControlRecords = new ArrayList<>();
        for (WayPoints wayPoints : listRecord) {
            // The same copy as toRecord is done inline here. An empty list gives an empty result,
            // and a null list throws.
            Point2 zgControlRecord = new Point2();
            zgControlRecord.pitch = wayPoints.getPitchAngle();
            zgControlRecord.yaw = wayPoints.getYawAngel();
            zgControlRecord.roll = wayPoints.getRollAngle();
            zgControlRecord.time = wayPoints.getTime();
            zgControlRecords.add(zgControlRecord);
        }
        return zgControlRecords;
    }

}
