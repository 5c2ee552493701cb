package validation;

import app.device.rx.Point2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Checks that the way points of a moving shot are far enough apart to move between: on at least
 * one axis (pitch, yaw or roll) the readings spread over 5 degrees or more, the same rule as the
 * black card's move time lapse (MoveTimeLapsePresenterImpl.isSpanWithinLimits). An axis without a
 * reading (Point2.INVALID_VALUE, e.g. a locked axis) is left out.
 */
public final class DistanceValidator {
    public static final float MIN_SPREAD = 5f;

    private DistanceValidator() {
    }

    public static boolean isValid(List<Point2> points) {
        for (int axis = 0; axis < 3; axis++) {
            List<Float> values = new ArrayList<>();
            for (Point2 point : points) {
                float value = axis == 0 ? point.getPitch() : axis == 1 ? point.getYaw() : point.getRoll();
                if (Point2.isValid(value)) {
                    values.add(value);
                }
            }
            if (!values.isEmpty() && Collections.max(values) - Collections.min(values) >= MIN_SPREAD) {
                return true;
            }
        }
        return false;
    }

    /** The same check as {@link #isValid}. */
    public static boolean isFarEnough(List<Point2> points) {
        return isValid(points);
    }
}
