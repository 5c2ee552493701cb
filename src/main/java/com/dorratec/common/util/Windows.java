package com.dorratec.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Screen and window helpers: sizes, orientation, immersive mode, keeping the screen on and the
 * window's own brightness.
 */
public final class Windows {
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private Windows() {
    }

    /** The activity behind a context, or null when it has none. */
    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ---- sizes

    /** The whole screen in pixels, system bars included, in the current orientation. */
    @SuppressWarnings("deprecation")
    public static Size getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            display.getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    /** The part of the screen that the app's windows get (without the system bars). */
    public static Size getWindowSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    public static Size getDisplay(Context context) {
        return getScreenSize(context);
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isTablet(Context context) {
        return !DensityUtil.isPhone(context);
    }

    public static boolean isLargeScreen(Context context) {
        return isTablet(context);
    }

    /** Whether the window shows a display cutout (notch). */
    public static boolean isNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    // ---- orientation

    /** Whether the user lets the screen turn with the phone (the system's auto-rotate setting). */
    public static boolean isRotationAllowed(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public static boolean canRotate(Activity activity) {
        return isRotationAllowed(activity);
    }

    public static void setReverseLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }

    // ---- system bars

    /** Hides the status and navigation bars; they come back for a moment on a swipe. */
    @SuppressWarnings("deprecation")
    public static void setImmersive(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
    }

    public static void applyImmersive(Activity activity) {
        setImmersive(activity);
    }

    /** Hides the bars again after the system showed them. */
    @SuppressWarnings("deprecation")
    public static void refreshSystemUi(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        if ((decor.getSystemUiVisibility() & IMMERSIVE_FLAGS) != IMMERSIVE_FLAGS) {
            setImmersive(activity);
        }
    }

    /** Full screen: the window covers the status bar. */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        Window window = activity.getWindow();
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void configure(Activity activity, boolean fullScreen) {
        setFullScreen(activity, fullScreen);
    }

    /** Dark icons on the status bar for a light background, light icons otherwise. */
    @SuppressWarnings("deprecation")
    public static void setStatusBarLight(Activity activity, boolean light) {
        setUiFlag(activity.getWindow(), View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    @SuppressWarnings("deprecation")
    public static void setNavigationBarLight(Activity activity, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setUiFlag(activity.getWindow(), View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
        }
    }

    @SuppressWarnings("deprecation")
    static void setUiFlag(Window window, int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    // ---- screen on and brightness

    public static void setKeepScreenOn(Activity activity, boolean on) {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static void keepScreenOn(Activity activity) {
        setKeepScreenOn(activity, true);
    }

    /**
     * Sets this window's brightness, 0 (darkest) to 255, over the system's; the screen stays on
     * meanwhile. Does nothing for a context without an activity.
     */
    public static void setBrightness(Context context, int brightness) {
        Activity activity = activityOf(context);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = Math.max(0, Math.min(255, brightness)) / 255f;
        window.setAttributes(params);
        setKeepScreenOn(activity, true);
    }

    public static void dimScreen(Context context, int brightness) {
        setBrightness(context, brightness);
    }

    /** Gives the brightness back to the system; the screen is then kept on or not as asked. */
    public static void restoreBrightness(Activity activity, boolean keepScreenOn) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        window.setAttributes(params);
        setKeepScreenOn(activity, keepScreenOn);
    }

    public static void restoreScreen(Activity activity, boolean keepScreenOn) {
        restoreBrightness(activity, keepScreenOn);
    }
}
