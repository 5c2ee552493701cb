/*
 * Publishes video-frame lifecycle codes through LiveData, records whether the latest code means
 * started, and lends observers a bitmap source plus two rectangles. When it goes inactive it
 * releases itself, which posts the release code and then runs the onReleased hook.
 */
package tracking;

import android.graphics.Bitmap;
import android.graphics.RectF;

import androidx.lifecycle.LiveData;

import app.camera.ui.BitmapProvider;

/**
 * 视频帧实时数据
 *
 */
public class FrameLiveData extends LiveData<Object> {
    public static final int STATE_START = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_PAUSE = 3;

    public BitmapProvider bitmapListener;
    public boolean running = false;


    @Override
    public void onInactive() {
        release();
    }

    public boolean isRunning() {
        return running;
    }

    public void release() {
        setValue(STATE_RELEASE);
        onReleased();
    }

    public void onReleased() {
    }

    public void start() {
        setValue(STATE_START);
    }

    @Override
    public void setValue(Object value) {
        // Every posted value passes here, so running is true only after the start code; pause,
        // release or any other integer clears it, and non-integer values leave it unchanged.
        if (value instanceof Integer) {
            int code = (int) value;
            running = code == STATE_START;
        }
        // LiveData's setValue must run on the main thread, so start and release share that rule.
        super.setValue(value);
    }

    public BitmapProvider getBitmapListener() {
        return bitmapListener;
    }

    public void setBitmapListener(BitmapProvider onBitmapListener) {
        this.bitmapListener = onBitmapListener;
    }

    public Bitmap getBitmap() {
        if (bitmapListener == null) {
            return null;
        }
        return bitmapListener.getBitmap();
    }

    public void setReversed(boolean reversed) {
        applyReverse(reversed);
    }

    public final synchronized void applyReverse(boolean reversed) {
        // do nothing
    }

    public static final float SCALE_FACTOR = 0.1f;
    public final float zoom = 10;

    public RectF trackArea;
    public RectF area;

    public FrameLiveData setAreas(RectF focusArea, RectF sensorArea) {
        this.trackArea = focusArea;
        this.area = sensorArea;
        return this;
    }
}
