package vt;

import android.graphics.Bitmap;
import android.view.Surface;

import androidx.annotation.NonNull;

import base.BaseSelectorView;
import listeners.CompletionListener;
import listeners.DeviceErrorListener;
import listeners.FrameListener;
import listeners.SizeChangeListener;

/**
 * The player of the Wi-Fi camera's video transmission, as the transmission controller drives it:
 * prepare it on a render view with the stream's parameters, then start, pause, resume, reset and
 * release it; it reports frames, size changes, errors and the end of the stream to its listeners.
 *
 * @param <T> the view the frames are drawn on
 */
public interface VtController<T extends android.view.View> {
    void setSurface(@NonNull Surface surface);

    void setStreamId(int trackIndex);

    void setUrl(String url);

    void setPauseTimeoutSec(int sec);

    void setErrorListener(DeviceErrorListener errorListener);

    void setCompletionListener(CompletionListener listener);

    void resume();

    Bitmap captureFrame(int width, int height);

    void setRenderSize(int width, int height);

    Bitmap getCurrentBitmap();

    int getRenderViewHeight();

    int getRenderViewWidth();

    int getVideoHeight();

    int getVideoWidth();

    boolean isClosed();

    void pause();

    void release();

    void reset();

    void start();

    void prepare(BaseSelectorView<T> renderHolder, @NonNull PlayParams params);

    void setFrameListener(FrameListener listener);

    void setSizeChangeListener(SizeChangeListener listener);
}
