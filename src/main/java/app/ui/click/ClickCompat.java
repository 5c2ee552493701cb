package app.ui.click;

import android.view.View;

import com.dorratec.common.util.ClickUtils;

/**
 * Runs a click action unless it is a repeat within 500 ms of the last click.
 */
public final class ClickCompat {

    public static final long MIN_INTERVAL_MS = 500L;

    private ClickCompat() {
    }

    public static void handleClick(OnClickAction action, View view) {
        if (!ClickUtils.isFastClick(MIN_INTERVAL_MS)) {
            action.onCommentClick(view);
        }
    }
}
