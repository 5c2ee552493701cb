/*
 * Publishes tracking state codes and also carries a frame source and two rectangles. setValue
 * keeps the active flag in step with the latest integer state, and losing all active observers
 * publishes STATE_RELEASE.
 */
package tracking;

import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.lifecycle.LiveData;

import capturemenu.BitmapProvider;

public class TrackingLiveData extends LiveData<Object> {
    public static final int STATE_START = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_STOP = 3;
    public static final float DEFAULT_SCALE = 0.1f;

    public BitmapProvider bitmapListener;

    public final float scale = 10;

    public boolean active = false;

    public RectF trackArea;
    public RectF area;

    public TrackingLiveData() {
    }

    public Bitmap getBitmap() {
        // Returns null when no provider has been set.
        return bitmapListener == null ? null : bitmapListener.getBitmap();
    }

    public BitmapProvider getBitmapListener() {
        return bitmapListener;
    }

    public final synchronized void setReverseLocked(boolean change) {

    }

    public boolean isActive() {
        return active;
    }

    public void setBitmapListener(BitmapProvider listener) {
        this.bitmapListener = listener;
    }

    public void setReverse(boolean reverse) {
        synchronized (this) {
        }
    }

    public void start() {
        setValue(STATE_START);
    }

    public void release() {
        setValue(STATE_RELEASE);
    }

    /**
     * Stores the references as given and returns this for chaining.
     */
    public TrackingLiveData setAreas(RectF trackArea, RectF area) {
        this.trackArea = trackArea;
        this.area = area;
        return this;
    }

    @Override
    public void onInactive() {
        // Releasing here also sets active to false through setValue.
        release();
    }

    /**
     * As with LiveData.setValue, this must be called on the main thread.
     */
    @Override
    public void setValue(Object value) {
        // Non-Integer values leave active unchanged; any integer other than STATE_START, such as
        // STATE_STOP, sets it to false.
        if (value instanceof Integer) {
            active = (int) value == STATE_START;
        }
        super.setValue(value);
    }

    public void clear() {

    }
}
