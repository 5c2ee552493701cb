package com.dorratec.common.util;

import java.io.Closeable;
import java.io.IOException;

/** Closes streams, readers, channels and cursors, ignoring null and a failure to close. */
public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException ignored) {
            // nothing more can be done
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }
}
