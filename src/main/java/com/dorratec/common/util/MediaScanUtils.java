/*
 * Two names for the same gallery scan. Both forward to MediaScanUtil.scanFile, which skips a null
 * context or an empty path.
 */
package com.dorratec.common.util;

import android.content.Context;

/** See {@link MediaScanUtil}. */
public final class MediaScanUtils {
    private MediaScanUtils() {
    }

    public static void scan(Context context, String path) {
        MediaScanUtil.scanFile(context, path);
    }

    public static void scanFile(Context context, String path) {
        MediaScanUtil.scanFile(context, path);
    }
}
