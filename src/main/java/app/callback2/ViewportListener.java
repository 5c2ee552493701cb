/*
 * Answers viewport queries: whether given bounds are visible, the current bitmap and readiness.
 */
package app.callback2;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * 视窗回调
 */
public interface ViewportListener extends ErrorListener {

    boolean isVisible(RectF bounds);

    Bitmap getBitmap();

    boolean isReady();
}
