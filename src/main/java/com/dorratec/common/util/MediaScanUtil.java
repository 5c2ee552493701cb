package com.dorratec.common.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

/** Lets the gallery know of a new or changed file; an empty path is skipped. */
public final class MediaScanUtil {
    private MediaScanUtil() {
    }

    public static void scanFile(Context context, String path) {
        if (context != null && !TextUtils.isEmpty(path)) {
            MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
        }
    }

    public static void scanPath(Context context, String path) {
        scanFile(context, path);
    }
}
