/*
 * Single-method contract for any source that can supply a Bitmap on request.
 */
package app.camera.capture;

import android.graphics.Bitmap;

public interface BitmapProvider {

    Bitmap getBitmap();

}
