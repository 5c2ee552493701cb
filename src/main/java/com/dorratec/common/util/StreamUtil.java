package com.dorratec.common.util;

import java.io.Closeable;

/** Closes a stream, ignoring null and a failure to close. */
public final class StreamUtil {
    private StreamUtil() {
    }

    public static void closeQuietly(Closeable closeable) {
        IoUtils.closeQuietly(closeable);
    }
}
