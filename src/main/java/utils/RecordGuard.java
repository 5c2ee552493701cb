package utils;

import com.dorratec.common.util.ClickUtils;

/** Keeps a repeated tap on the record controls from acting twice. */
public final class RecordGuard {
    static final long MIN_INTERVAL_MILLIS = 500L;

    private RecordGuard() {
    }

    /** Whether this tap comes too soon after the last counted one. */
    public static boolean isFastClick() {
        return ClickUtils.isFastClick(MIN_INTERVAL_MILLIS);
    }
}
