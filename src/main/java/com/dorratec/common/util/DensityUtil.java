package com.dorratec.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Converts dp and sp to pixels with the display's density, rounded to the nearest pixel
 * (2 dp on a density-3 screen is 6 px), and tells phones from tablets.
 */
public final class DensityUtil {
    /** The smallest width in dp from which a screen counts as a tablet's. */
    static final int TABLET_MIN_WIDTH_DP = 600;

    private DensityUtil() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()));
    }

    public static int sp2px(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()));
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dpToPixel(float dp) {
        return dp2px(dp);
    }

    public static int dp2pxInt(float dp) {
        return dp2px(dp);
    }

    public static int toPixels(float dp) {
        return dp2px(dp);
    }

    public static int spToPx(float sp) {
        return sp2px(sp);
    }

    /** A phone's screen is narrower than {@value #TABLET_MIN_WIDTH_DP} dp at its smallest side. */
    public static boolean isPhone(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp < TABLET_MIN_WIDTH_DP;
    }

    /** A phone's screen, where dialogs keep their compact size. */
    public static boolean isCompactScreen(Context context) {
        return isPhone(context);
    }

    /** The status bar is coloured on phones; tablets show the screens without it. */
    public static boolean isStatusBarTintSupported(Context context) {
        return isPhone(context);
    }

    public static boolean isImmersive(Context context) {
        return isPhone(context);
    }
}
