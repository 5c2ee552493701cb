/*
 * Passes drawable-to-bitmap calls straight to BitmapUtil.
 */
package com.dorratec.common.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/** See {@link BitmapUtil}. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return BitmapUtil.drawableToBitmap(drawable);
    }
}
