package motion;

import java.util.ArrayList;
import java.util.List;

import app.control.Point2;

/**
 * Helpers for MotionController's move through points.
 */
public final class ValueUtil {

    private ValueUtil() {
    }

    /**
     * The way points of a move (MoveParams keeps them as app.device.rx.Point2) as the points the
     * controller sends: the same angles, each with its own time, or moveDuration (ms) where it has
     * none. The given points are not changed.
     */
    public static List<Point2> applyDuration(long moveDuration, List<app.device.rx.Point2> points) {
        List<Point2> result = new ArrayList<>(points.size());
        for (app.device.rx.Point2 p : points) {
            int time = p.getTime() > 0 ? p.getTime() : (int) moveDuration;
            result.add(new Point2(p.getYaw(), p.getRoll(), p.getPitch(), time));
        }
        return result;
    }

    /** Null-safe: a null value equals nothing. */
    public static boolean isEqual(Integer value, int expected) {
        return value != null && value == expected;
    }
}
