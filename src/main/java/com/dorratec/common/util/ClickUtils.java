package com.dorratec.common.util;

import android.os.SystemClock;
import android.view.View;

/** Tells a repeated tap (a second one too soon after the last) from a new one. */
public final class ClickUtils {
    static final long DEFAULT_INTERVAL = 500L;
    private static long lastClick;

    private ClickUtils() {
    }

    /**
     * Whether this tap comes less than {@code intervalMillis} after the last counted one; a tap
     * that is not too fast is counted and starts the interval again.
     */
    public static synchronized boolean isFastClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < intervalMillis) {
            return true;
        }
        lastClick = now;
        return false;
    }

    public static boolean isFastClick(View view) {
        return isFastClick(DEFAULT_INTERVAL);
    }
}
