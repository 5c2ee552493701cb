package calibration;

import java.util.List;

/**
 * The checks of the six-side calibration (SixSideCalibrationDialog). For step i (0..5) the app
 * sends IMU control mode i + 1 and reads it back; between steps it polls the IMU's three
 * accelerometer axes until the gimbal rests on a side.
 */
public final class CalibrationVerifier {

    private CalibrationVerifier() {
    }

    /** The gimbal took the control mode sent for the step: step index + 1. */
    public static boolean isControlModeMatched(Integer mode, int stepIndex) {
        return mode != null && mode == stepIndex + 1;
    }

    /**
     * The gimbal rests on one side: one axis of the reading (x, y, z) carries gravity, at least
     * twice the size of each of the other two. Which side belongs to the step is up to the user,
     * who follows the step's picture; the gimbal checks the side itself when it takes the step's
     * control mode.
     */
    public static boolean isAngleMatched(List<Integer> axes, int stepIndex) {
        if (axes == null || axes.size() < 3 || stepIndex < 0) {
            return false;
        }
        int x = Math.abs(axes.get(0));
        int y = Math.abs(axes.get(1));
        int z = Math.abs(axes.get(2));
        return (x > 0 && x >= 2 * y && x >= 2 * z)
                || (y > 0 && y >= 2 * x && y >= 2 * z)
                || (z > 0 && z >= 2 * x && z >= 2 * y);
    }
}
