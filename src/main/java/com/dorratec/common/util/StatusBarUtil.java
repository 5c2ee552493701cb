package com.dorratec.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

/**
 * Status and navigation bar styling. "Light" means a light bar background with dark icons.
 * Calls with an activity that is gone (null) or a dialog without a window do nothing.
 */
@SuppressWarnings("deprecation")
public final class StatusBarUtil {
    /** Mode bit of {@link #setStatusBarMode(Activity, int)}: the bar is transparent over the content. */
    public static final int MODE_TRANSPARENT = 1;
    /** Mode bit of {@link #setStatusBarMode(Activity, int)}: dark icons for a light background. */
    public static final int MODE_LIGHT = 2;

    private StatusBarUtil() {
    }

    // ---- colours

    public static void setStatusBarColor(Window window, int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setColor(Window window, int color) {
        setStatusBarColor(window, color);
    }

    public static void setNavigationBarColor(Window window, int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }

    // ---- icon colour

    public static void setLightStatusBar(Window window, boolean light) {
        Windows.setUiFlag(window, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        if (activity != null) {
            setLightStatusBar(activity.getWindow(), light);
        }
    }

    public static void setStatusBarLightMode(Window window, boolean light) {
        setLightStatusBar(window, light);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setLightMode(Window window, boolean light) {
        setLightStatusBar(window, light);
    }

    public static void setLightMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarMode(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setStatusBarStyle(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    public static void setDarkMode(Activity activity, boolean dark) {
        setLightStatusBar(activity, !dark);
    }

    /**
     * Applies the bits of a mode: {@link #MODE_TRANSPARENT} lays the content under a transparent
     * bar, {@link #MODE_LIGHT} gives dark icons. So 3 is a transparent bar with dark icons.
     */
    public static void setStatusBarMode(Activity activity, int mode) {
        if (activity == null) {
            return;
        }
        if ((mode & MODE_TRANSPARENT) != 0) {
            setTransparent(activity.getWindow(), true);
        }
        setLightStatusBar(activity, (mode & MODE_LIGHT) != 0);
    }

    public static void setStatusBarStyle(Activity activity, int mode) {
        setStatusBarMode(activity, mode);
    }

    /** The usual look of the plain screens: a white bar with dark icons. */
    public static void applyStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        setStatusBarColor(activity.getWindow(), Color.WHITE);
        setLightStatusBar(activity, true);
    }

    // ---- transparency and visibility

    /**
     * With {@code transparent}, the content is laid out under a transparent status bar; without,
     * the content starts below the bar again.
     */
    public static void setTransparent(Window window, boolean transparent) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        int layout = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (transparent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            decor.setSystemUiVisibility(flags | layout);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            decor.setSystemUiVisibility(flags & ~layout);
        }
    }

    public static void setTransparent(Window window) {
        setTransparent(window, true);
    }

    public static void setTransparent(DialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            setTransparent(dialog.getWindow(), true);
        }
    }

    public static void setTransparentStatusBar(Window window) {
        setTransparent(window, true);
    }

    public static void setTransparentStatusBar(Activity activity, boolean transparent) {
        if (activity != null) {
            setTransparent(activity.getWindow(), transparent);
        }
    }

    public static void setImmersive(Window window, boolean immersive) {
        setTransparent(window, immersive);
    }

    /** A transparent bar over the content, with dark icons when {@code light}. */
    public static void applyWindowStyle(Window window, boolean light) {
        setTransparent(window, true);
        setLightStatusBar(window, light);
    }

    public static void setTranslucentStatus(Window window, boolean translucent) {
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Shows the status bar, or hides it (full screen window). */
    public static void setStatusBarVisible(Window window, boolean visible) {
        if (visible) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setStatusBarEnabled(Window window, boolean enabled) {
        setStatusBarVisible(window, enabled);
    }

    public static void hideStatusBar(Activity activity) {
        if (activity != null) {
            setStatusBarVisible(activity.getWindow(), false);
        }
    }

    /** Hides both bars; a swipe shows them for a moment. */
    public static void setImmersiveMode(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** The status bar's height in pixels, from the system's dimension (0 when it has none). */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
