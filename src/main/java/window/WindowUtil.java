package window;

import android.view.Window;

/**
 * Hides the status and navigation bars of a full-screen camera window (the same flags as
 * {@link ui.picker.util.WindowUtil#adjustWindow}).
 */
public final class WindowUtil {

    private WindowUtil() {
    }

    public static void hideSystemUi(Window window) {
        ui.picker.util.WindowUtil.adjustWindow(window);
    }
}
