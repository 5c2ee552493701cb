/*
 * Copies pitch, yaw, roll and time between WayPoints and AttitudePoint, either one object at a
 * time or a whole list at once. Each conversion creates new objects and keeps list order. The list
 * methods repeat the field copies inline instead of calling the single-object methods, so a field
 * added to one path must be added to the other as well.
 */
package camera2;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.ArrayList;
import java.util.List;

import device.connection.AttitudePoint;

public class WayPointConverter {

    /**
     * Writes AttitudePoint's public fields directly, while toWayPoint reads them through getters.
     */
    public static AttitudePoint fromWayPoint(WayPoints waypoint) {
        AttitudePoint attitudePoint = new AttitudePoint();
        attitudePoint.pitch = waypoint.getPitchAngle();
        attitudePoint.yaw = waypoint.getYawAngel();
        attitudePoint.roll = waypoint.getRollAngle();
        attitudePoint.time = waypoint.getTime();
        return attitudePoint;
    }

    public static WayPoints toWayPoint(AttitudePoint attitudePoint) {
        WayPoints waypoint = new WayPoints();
        waypoint.setPitchAngle(attitudePoint.getPitch());
        waypoint.setYawAngel(attitudePoint.getYaw());
        waypoint.setRollAngle(attitudePoint.getRoll());
        waypoint.setTime(attitudePoint.getTime());
        return waypoint;
    }

    /**
     * Returns an ArrayList with one new WayPoints per input; an empty input gives an empty list
     * and a null input throws.
     */
    public static ArrayList<WayPoints> toWayPointList(List<AttitudePoint> attitudePoints){
        ArrayList<WayPoints> wayPoints = new ArrayList<>();
        for (AttitudePoint attitudePoint : attitudePoints) {
            WayPoints wayPoint = new WayPoints();
            wayPoint.setPitchAngle(attitudePoint.getPitch());
            wayPoint.setYawAngel(attitudePoint.getYaw());
            wayPoint.setRollAngle(attitudePoint.getRoll());
            wayPoint.setTime(attitudePoint.getTime());
            wayPoints.add(wayPoint);
        }
        return wayPoints;
    }

    /**
     * Mirror of toWayPointList: one new AttitudePoint per input, in the same order.
     */
    public static ArrayList<AttitudePoint> fromWayPointList(List<WayPoints> wayPoints) {
        ArrayList<AttitudePoint> attitudePoints = new ArrayList<>();
        for (WayPoints wayPoint : wayPoints) {
            AttitudePoint attitudePoint = new AttitudePoint();
            attitudePoint.pitch = wayPoint.getPitchAngle();
            attitudePoint.yaw = wayPoint.getYawAngel();
            attitudePoint.roll = wayPoint.getRollAngle();
            attitudePoint.time = wayPoint.getTime();
            attitudePoints.add(attitudePoint);
        }
        return attitudePoints;
    }
}
