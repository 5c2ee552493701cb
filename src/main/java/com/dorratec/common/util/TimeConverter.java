/*
 * Passes bitmap work unchanged to BitmapUtil: turning a drawable into a bitmap, and writing a
 * compressed bitmap to a file path.
 */
package com.dorratec.common.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** Bitmap helpers under this name; see {@link BitmapUtil}. */
public final class TimeConverter {
    private TimeConverter() {
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return BitmapUtil.drawableToBitmap(drawable);
    }

    public static int saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality, String path) {
        // The int result is whatever BitmapUtil.saveBitmap returns.
        return BitmapUtil.saveBitmap(bitmap, format, quality, path);
    }
}
