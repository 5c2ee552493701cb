package util;

import android.graphics.RectF;

/** Areas reported by the device. */
public final class DeviceData {
    private DeviceData() {
    }

    /** Whether the area is missing or has no size. */
    public static boolean isEmpty(RectF rect) {
        return rect == null || rect.isEmpty();
    }
}
