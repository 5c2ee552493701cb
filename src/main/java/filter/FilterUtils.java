/*
 * Static checks used by the filter code: a strength must lie in 0..100, an effect value must be
 * non-null and within [-1, 1], and the LUT tag and path arrays must be non-null and of equal
 * length.
 */
package filter;

import android.text.TextUtils;

public class FilterUtils {

    public static final String TAG = "FrameEffectManagers";

    public static boolean isStrengthOutOfRange(int percent) {
        return percent < 0 || percent > 100;
    }

    public static boolean isEmptyString(String info) {
        return TextUtils.isEmpty(info);
    }

    public static boolean isLutMismatch(int[] lutsTag, String[] lutsPath) {
        return lutsTag == null || lutsPath == null || lutsTag.length != lutsPath.length;
    }

    public static boolean isEffectOutOfRange(Float value) {
        // Float.compare ranks NaN above 1.0, so a NaN value counts as out of range.
        return value == null || Float.compare(value, -1.0F) < 0 || Float.compare(value, 1.0F) > 0;
    }
}
