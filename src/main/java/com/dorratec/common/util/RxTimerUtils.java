package com.dorratec.common.util;

import io.reactivex.Observer;

/** Timer callbacks; see {@link CommonUtilHelper}. */
public final class RxTimerUtils {
    private RxTimerUtils() {
    }

    /** An RxJava observer of a timer's tick. */
    public interface Callback extends Observer<Long> {
    }
}
