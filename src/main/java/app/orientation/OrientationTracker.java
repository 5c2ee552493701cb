/*
 * Turns raw OrientationEventListener degree readings into a rotation snapped to 0, 90, 180 or 270
 * degrees, and pushes each change to the registered Presenter callbacks. Readings arrive only
 * while the listener is enabled through setEnabled(true). Each reading goes through
 * handleOrientation, which drops out-of-range values and changes under 60 degrees from the stored
 * rotation, then rounds the rest to the nearest quarter turn. The stored rotation is shared by
 * getRotation, refresh and that change filter.
 */
package app.orientation;

import android.content.Context;
import android.view.OrientationEventListener;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 屏幕方向监听，转换为 0、90、180、270度旋转
 */
public class OrientationTracker implements CameraContract {
    //上一个方向 与本次方向至少相差的角度
    private static final int MIN_CHANGE_DEGREES = 60;
    //画一个圆
    private static final int FULL_CIRCLE = 360;
    //半个圆
    private static final int HALF_CIRCLE = 180;

    @NonNull
    private final OrientationEventListener listener;
    //当前的旋转角度
    private int rotation = 0;
    @NonNull
    private final ArrayList<Presenter> callbacks = new ArrayList<>();

    public OrientationTracker(@NonNull Context context) {
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                handleOrientation(orientation);
            }
        };
    }

    /**
     * The open bounds give a 40-degree window around each quarter, so a reading like 45 matches
     * none of the four helpers.
     */
    private static boolean isNear270(int degree) {
        return (degree > 250 && degree < 290);
    }

    private static boolean isNear180(int degree) {
        return (degree > 160 && degree < 200);
    }

    private static boolean isNear90(int degree) {
        return (degree > 70 && degree < 110);
    }

    private static boolean isNear0(int degree) {
        return (degree > 340 || degree < 20);
    }

    /**
     * 把角度换算成 0~3 的旋转序号，无法判断时返回 currentValue
     */
    private static int toRotation(int degree, int currentValue) {
        // The windows do not overlap, so the order of the checks does not matter. A reading such
        // as 130 falls between windows and returns currentValue unchanged.
        if (isNear270(degree)) {
            return 3;
        } else if (isNear180(degree)) {
            return 2;
        } else if (isNear90(degree)) {
            return 1;
        } else if (isNear0(degree)) {
            return 0;
        } else {
            return currentValue;
        }
    }

    /**
     * 删除一个回调
     */
    @Override
    public void removeCallback(Presenter callback) {
        callbacks.remove(callback);
    }

    /**
     * 增加一个回调
     */
    @Override
    public void addCallback(Presenter callback) {
        // Duplicates are skipped, so a presenter added twice is still notified only once per
        // change.
        if (callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
    }

    @Override
    public int getRotation() {
        return rotation;
    }

    @Override
    public void close() {
        // After close, setEnabled(true) would restart readings, but nothing is notified until
        // callbacks are added again.
        listener.disable();
        callbacks.clear();
    }

    /**
     * 开始/停止发送监听
     */
    @Override
    public void setEnabled(boolean enable) {
        if (enable) {
            listener.enable();
        } else {
            listener.disable();
        }
    }

    @Override
    public void refresh() {
        handleOrientation(rotation);
    }

    private void handleOrientation(int orientation) {
        // OrientationEventListener reports ORIENTATION_UNKNOWN (-1) when the device lies flat.
        // That value, and anything above 360, is dropped here.
        if (!(orientation >= 0 && orientation <= FULL_CIRCLE)) {
            return;
        }

        //检查设备是否至少旋转了60度  与上一个方向相差多少度
        int diffValue = Math.abs(orientation - rotation);
        // Folds the difference the short way around the circle. A reading of 350 against rotation
        // 0 gives 350, folded to 10, so it is ignored.
        if (diffValue > HALF_CIRCLE) {
            diffValue = FULL_CIRCLE - diffValue;
        }
        if (diffValue < MIN_CHANGE_DEGREES) {
            return;
        }

        // Adding 45 before the integer division rounds to the nearest quarter, and % 360 maps 360
        // back to 0. A reading of 300 gives 345/90 = 3, so 270. A reading of 330 gives 375/90 = 4,
        // so 360 % 360 = 0.
        int newRotation = (orientation + 45) / 90 * 90 % FULL_CIRCLE;
        if (newRotation == rotation) {
            return;
        }

        // The field is updated before notifying, so callbacks that call getRotation see the new
        // value.
        rotation = newRotation;
        notifyCallbacks();
    }

    private void notifyCallbacks() {
        for (Presenter c : callbacks) {
            c.onRotationChanged(rotation);
        }
    }
}
