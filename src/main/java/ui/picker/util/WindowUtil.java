package ui.picker.util;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lays out a picker dialog's window once it is shown: full width along the bottom, without the default
 * dialog insets' dim change.
 */
public class WindowUtil {
    public static void adjustWindow(Window window) {
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
