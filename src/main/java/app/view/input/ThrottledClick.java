package app.view.input;

import android.view.View;

import androidx.annotation.CallSuper;

import com.dorratec.common.util.ClickUtils;

/**
 * Forwards a click to {@link ThrottledClickListener#onThrottledClick} unless
 * {@link ClickUtils} reports a repeated click within 500 ms.
 */
public final class ThrottledClick {
    @CallSuper
    public static void dispatchClick(ThrottledClickListener listener, View v) {
        // Clicks that ClickUtils counts as repeats within 500 ms are dropped, not queued.
        if (!ClickUtils.isFastClick(500L)) {
            listener.onThrottledClick(v);
        }
    }
}
