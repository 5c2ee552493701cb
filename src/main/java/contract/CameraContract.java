package contract;

import java.util.List;

/**
 * The checks of the six-side (IMU) calibration. At each step one face of the gimbal points
 * down: the steps put gravity along +Z, -Z, +X, -X, +Y and -Y of the IMU, in that order.
 */
public final class CameraContract {
    /** Gravity must lie within about 25 degrees of the step's axis (cos 25° ≈ 0.9). */
    public static final double AXIS_TOLERANCE = 0.9;

    private static final int[] AXIS = {2, 2, 0, 0, 1, 1};
    private static final int[] SIGN = {1, -1, 1, -1, 1, -1};

    private CameraContract() {
    }

    /**
     * Whether the IMU reading (ax, ay, az) shows the pose of this step: the step's axis carries
     * nearly all of gravity, with the step's sign. A short list or a step past the sixth is never
     * reached.
     */
    public static boolean isAngleReached(List<Integer> angles, int step) {
        if (angles == null || angles.size() < 3 || step < 0 || step >= AXIS.length) {
            return false;
        }
        double x = angles.get(0), y = angles.get(1), z = angles.get(2);
        double norm = Math.sqrt(x * x + y * y + z * z);
        if (norm == 0) {
            return false;
        }
        double along = angles.get(AXIS[step]) * SIGN[step];
        return along / norm >= AXIS_TOLERANCE;
    }

    /** Whether the gimbal reports this step's face as captured: it counts faces from 1. */
    public static boolean isCaptured(Integer polePosition, int step) {
        return polePosition != null && polePosition == step + 1;
    }
}
