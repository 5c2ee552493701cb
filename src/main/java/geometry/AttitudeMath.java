package geometry;

import device.connection.AttitudePoint;

import java.util.List;

/**
 * Distances between gimbal attitudes (pitch, yaw, roll in degrees) for the crane-moving timelapse,
 * the same measures as DistanceValidator gives for Point2. An unset axis (AttitudePoint.UNSET)
 * counts as 0 degrees.
 */
public final class AttitudeMath {

    private AttitudeMath() {
    }

    /**
     * The change on one axis, the short way round: 0 pitch, 1 yaw, 2 roll; any other axis gives 0.
     * For example yaw 350 to yaw 10 gives 20.
     */
    public static float axisDelta(AttitudePoint a, AttitudePoint b, int axis) {
        float from;
        float to;
        if (axis == 0) {
            from = a.getPitch();
            to = b.getPitch();
        } else if (axis == 1) {
            from = a.getYaw();
            to = b.getYaw();
        } else if (axis == 2) {
            from = a.getRoll();
            to = b.getRoll();
        } else {
            return 0f;
        }
        if (!AttitudePoint.isSet(from)) {
            from = 0f;
        }
        if (!AttitudePoint.isSet(to)) {
            to = 0f;
        }
        float diff = Math.abs(to - from) % 360f;
        return diff > 180f ? 360f - diff : diff;
    }

    /** The straight-line distance over the three axes, in whole degrees (truncated). */
    public static int distance(AttitudePoint a, AttitudePoint b) {
        double sum = 0;
        for (int axis = 0; axis < 3; axis++) {
            float d = axisDelta(a, b, axis);
            sum += d * d;
        }
        return (int) Math.sqrt(sum);
    }

    /** The length of the path through the points in order; fewer than two points give 0. */
    public static double totalDistance(List<AttitudePoint> points) {
        double total = 0;
        for (int i = 0; i < points.size() - 1; i++) {
            total += distance(points.get(i), points.get(i + 1));
        }
        return total;
    }
}
