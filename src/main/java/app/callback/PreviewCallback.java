package app.callback;

import android.graphics.Bitmap;
import android.graphics.RectF;

public interface PreviewCallback extends ErrorListener {

    /**
     * Whether has the frame bitmap.
     * @return true if has set a frame bitmap
     */
    boolean hasFrame();

    /**
     * Check hasFrame first; it reports whether a frame bitmap has been set.
     */
    Bitmap provideBitmap();

    /**
     *
     * @param bounds frame bounds
     * @return <tt>true</tt>, if bitmap can accept the bounds.
     */
    boolean acceptBounds(RectF bounds);

}
