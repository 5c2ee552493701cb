/*
 * Converts between Point2 angle/time samples and WayPoints in both directions, singly or as lists,
 * copying pitch, yaw, roll and time field for field. The list forms return a new ArrayList in
 * source order, and an empty input gives an empty list.
 */
package app.viewmodel.util;

import app.device.rx.Point2;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import java.util.ArrayList;
import java.util.List;

/**
 * WayPoint 转换
 */
public class WayPointConverter {

    public static WayPoints toWayPoint(Point2 point) {
        WayPoints waypoint = new WayPoints();
        waypoint.setPitchAngle(point.getPitch());
        waypoint.setYawAngel(point.getYaw());
        waypoint.setRollAngle(point.getRoll());
        waypoint.setTime(point.getTime());
        return waypoint;
    }

    /**
     * Repeats toWayPoint's field copy inline, so any change to the mapped fields must be made in
     * both places.
     */
    public static ArrayList<WayPoints> toWayPoints(List<Point2> lists) {
        ArrayList<WayPoints> outs = new ArrayList<>();
        for (Point2 point : lists) {
            WayPoints waypoint = new WayPoints();
            waypoint.setPitchAngle(point.getPitch());
            waypoint.setYawAngel(point.getYaw());
            waypoint.setRollAngle(point.getRoll());
            waypoint.setTime(point.getTime());
            outs.add(waypoint);
        }
        return outs;
    }

    public static Point2 fromWayPoint(WayPoints waypoint) {
        Point2 point = new Point2();
        point.pitch = waypoint.getPitchAngle();
        point.yaw = waypoint.getYawAngel();
        point.roll = waypoint.getRollAngle();
        point.time = waypoint.getTime();
        return point;
    }

    /**
     * Repeats fromWayPoint's field copy inline, so the two must be kept in step when fields
     * change.
     */
    public static ArrayList<Point2> fromWayPoints(List<WayPoints> lists) {
        ArrayList<Point2> outs = new ArrayList<>();
        for (WayPoints waypoint : lists) {
            Point2 point = new Point2();
            point.pitch = waypoint.getPitchAngle();
            point.yaw = waypoint.getYawAngel();
            point.roll = waypoint.getRollAngle();
            point.time = waypoint.getTime();
            outs.add(point);
        }
        return outs;
    }
}
