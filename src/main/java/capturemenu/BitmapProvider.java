/*
 * A single source that yields one Bitmap on demand.
 */
package capturemenu;

import android.graphics.Bitmap;

/**
 * 提供位图
 */
public interface BitmapProvider {
    Bitmap getBitmap();
}
