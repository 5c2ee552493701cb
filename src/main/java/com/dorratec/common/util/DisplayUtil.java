package com.dorratec.common.util;

/** dp to pixels; see {@link DensityUtil}. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dp2px(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return DensityUtil.dp2px(dp);
    }
}
