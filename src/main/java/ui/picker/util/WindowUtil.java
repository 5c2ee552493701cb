package ui.picker.util;

import android.view.View;
import android.view.Window;

/**
 * Keeps a dialog's window full screen like the camera screens behind it: the status and
 * navigation bars stay hidden and come back only for a moment on a swipe.
 */
public final class WindowUtil {

    private WindowUtil() {
    }

    @SuppressWarnings("deprecation")
    public static void adjustWindow(Window window) {
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
