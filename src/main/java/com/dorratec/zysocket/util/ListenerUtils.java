package com.dorratec.zysocket.util;

import androidx.annotation.Nullable;

import result.ResultListener;

/**
 * Helpers for the socket clients' result listeners.
 */
public final class ListenerUtils {
    private ListenerUtils() {
    }

    /**
     * Hands an error to the listener; a null listener is skipped. message and error may be null,
     * code says what failed.
     */
    public static void notifyError(@Nullable String message, @Nullable Throwable error, int code,
            @Nullable ResultListener listener) {
        if (listener != null) {
            listener.onError(message, error, code);
        }
    }
}
