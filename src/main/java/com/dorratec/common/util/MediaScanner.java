package com.dorratec.common.util;

import android.content.Context;
import android.net.Uri;

/** Lets the gallery know of a new or changed file, by path or by URI. */
public final class MediaScanner {
    private static final MediaScanner INSTANCE = new MediaScanner();

    private MediaScanner() {
    }

    public static MediaScanner getInstance() {
        return INSTANCE;
    }

    public static void scanFile(Context context, String path) {
        MediaScanUtil.scanFile(context, path);
    }

    /** A file:// URI or a media item's URI (its file is scanned). */
    public void scanFile(Context context, Uri uri) {
        if (uri != null) {
            MediaScanUtil.scanFile(context, FileUtils2.getPath(context, uri));
        }
    }
}
