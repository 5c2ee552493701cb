package motion;

import app.control.Point2;

import java.util.List;

/**
 * Speeds of a move through way points: each segment's speed is the angle it turns (the straight
 * distance over the three axes, each axis the short way round), in whole degrees.
 */
public final class ListUtils {
    private ListUtils() {
    }

    private static float axisDelta(float a, float b) {
        float diff = Math.abs(a - b) % 360f;
        return diff > 180f ? 360f - diff : diff;
    }

    /** The segment from one point to the next, in whole degrees (truncated). */
    public static Integer computeSpeed(Point2 from, Point2 to) {
        float pitch = axisDelta(from.pitch, to.pitch);
        float roll = axisDelta(from.roll, to.roll);
        float yaw = axisDelta(from.yaw, to.yaw);
        return (int) Math.sqrt(pitch * pitch + roll * roll + yaw * yaw);
    }

    /** The longest segment of the path; fewer than two points give 0. */
    public static double computeMaxSpeed(List<Point2> points) {
        double max = 0;
        for (int i = 1; i < points.size(); i++) {
            max = Math.max(max, computeSpeed(points.get(i - 1), points.get(i)));
        }
        return max;
    }
}
