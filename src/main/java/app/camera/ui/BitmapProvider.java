/*
 * Single-method contract for any object that can supply a bitmap on request.
 */
package app.camera.ui;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap getBitmap();
}
