package recorder.codec;

import android.view.Surface;

import androidx.annotation.Nullable;

import java.io.IOException;

import recorder.listener.RecorderListener;

/**
 * Setup and life of a codec. T is the concrete type, so the setters chain:
 * setMimeType(m).setListener(l).prepare().start().
 */
public interface CodecSetup<T extends CodecSetup<T, X>, X extends RecorderListener> {

    T setMimeType(String mimeType);

    T setListener(X listener);

    T setAsync(boolean async);

    T setSurface(@Nullable Surface surface, boolean renderEnabled);

    T prepare() throws IOException;

    T start();

    T stop();

    void release();

    T self();
}
