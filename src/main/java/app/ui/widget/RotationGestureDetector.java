/*
 * Tracks a two-finger touch and reports, on each move, how many degrees the line between the
 * pointers turned since the previous move. Down events record positions and pointer indices and
 * reset the angle. The first move after a down only stores positions and reports zero; later moves
 * compute the angle from the stored positions and then replace them. The listener is called on
 * each counted move and reads the result through getRotationAngle.
 */
package app.ui.widget;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public class RotationGestureDetector {
    public static final int INVALID_POINTER_INDEX = -1;
    /**
     * Positions from the last counted move, used as the "before" line on the next move.
     */
    public float prevFirstX, prevFirstY, prevSecondX, prevSecondY;
    public float rotationAngle;
    /**
     * Set on each down so the first move only stores positions instead of measuring against stale
     * coordinates.
     */
    public boolean justStarted;

    public OnRotationListener listener;

    /**
     * Pointer indices captured at down; INVALID_POINTER_INDEX marks a lifted pointer.
     */
    public int firstPointerIndex;
    public int secondPointerIndex;

    public RotationGestureDetector(OnRotationListener listener) {
        this.listener = listener;

        firstPointerIndex = INVALID_POINTER_INDEX;
        secondPointerIndex = INVALID_POINTER_INDEX;
    }

    // Строим вектор между двумя точками до перемещения и вектор после перемещения
    // Угол каждого вектора считается с помощью Math.atan2() в радианах
    // и переводится в градусы, затем находится разница между углами
    public final float angleBetween(float fx1, float fy1, float sx1, float sy1,
                                    float fx2, float fy2, float sx2, float sy2) {
        float angle1 = (float) Math.toDegrees((float) Math.atan2((fy1 - sy1), (fx1 - sx1)));
        float angle2 = (float) Math.toDegrees((float) Math.atan2((fy2 - sy2), (fx2 - sx2)));

        return normalizeAngleDelta(angle1, angle2);
    }

    public final float normalizeAngleDelta(float startAngle, float endAngle) {
        // Also stores the result in rotationAngle. For example, 170 to -170 gives -340, which
        // becomes 20; results stay within -180 to 180.
        rotationAngle = endAngle % 360 - startAngle % 360;
        if (rotationAngle < -180) {
            rotationAngle += 360;
        } else if (rotationAngle > 180) {
            rotationAngle -= 360;
        }
        return rotationAngle;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public boolean onTouchEvent(@NonNull MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                prevFirstX = e.getX();
                prevFirstY = e.getY();

                // Следим за указателем, который первым коснулся экрана
                firstPointerIndex = e.findPointerIndex(e.getPointerId(0));

                rotationAngle = 0;
                justStarted = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                prevSecondX = e.getX();
                prevSecondY = e.getY();

                // Следим за указателем, который вторым коснулся экрана
                secondPointerIndex = e.findPointerIndex(e.getPointerId(e.getActionIndex()));

                rotationAngle = 0;

                justStarted = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Skips moves until both pointers are tracked, and skips events with too few
                // pointers for the stored second index.
                if (firstPointerIndex == INVALID_POINTER_INDEX || secondPointerIndex == INVALID_POINTER_INDEX
                        || e.getPointerCount() <= secondPointerIndex) {
                    break;
                }

                float fx = e.getX(firstPointerIndex);
                float fy = e.getY(firstPointerIndex);
                float sx = e.getX(secondPointerIndex);
                float sy = e.getY(secondPointerIndex);

                // Если начальное вращение еще не произошло поворот угла нулевой
                if (justStarted) {
                    rotationAngle = 0;
                    justStarted = false;
                } else {
                    // Arguments are ordered second then first, so the line runs from the first
                    // pointer to the second. For example, a second pointer at (10,0) moving to
                    // (0,10), with the first at (0,0), gives 0 to 90, reported as 90.
                    rotationAngle = angleBetween(prevSecondX, prevSecondY, prevFirstX, prevFirstY, sx, sy, fx, fy);
                }

                // The listener's return value is ignored.
                if (listener != null)
                    listener.onRotation(this);

                // Positions are saved after notifying, so each report is a per-move delta rather
                // than a total since the down.
                prevFirstX = fx;
                prevFirstY = fy;
                prevSecondX = sx;
                prevSecondY = sy;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any non-primary pointer stops rotation until another pointer goes down.
                secondPointerIndex = INVALID_POINTER_INDEX;
                break;
            case MotionEvent.ACTION_UP:
                firstPointerIndex = INVALID_POINTER_INDEX;
                break;
        }
        // Returns true for every action, handled or not.
        return true;
    }

    public interface OnRotationListener {
        boolean onRotation(RotationGestureDetector rotationDetector);
    }

    /**
     * Listener that ignores every callback; the int constructor behaves like the no-argument one.
     */
    public static class EmptyRotationListener implements OnRotationListener {
        public EmptyRotationListener() {
        }

        @Override
        public boolean onRotation(RotationGestureDetector rotationDetector) {
            return false;
        }

        public EmptyRotationListener(int i) {
        }
    }
}
