/*
 * Drives a MediaCodec decoder through configure, start, stop and release, and leaves the buffer
 * work to subclasses. The chained setters only fill fields that prepare() reads. Because prepare()
 * does nothing once a codec exists, setter changes take effect only after reset or releaseCodec.
 * In loop mode, start() runs a thread that offers input and then polls output with a 1 ms timeout.
 * In async mode, the Callback does the same work on a HandlerThread. The listener hears onStart,
 * onFormatChanged and onStop, and receives errors with negative codes.
 */
package recorder.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import recorder.listener.RecorderListener;

/**
 * A MediaCodec decoder run from the data fed to it: prepare() creates and configures the codec
 * for mediaFormat, start() runs it, either on MediaCodec's callbacks (async) or on a loop thread
 * of its own. Subclasses fill the input buffers and take the output ones.
 */
public abstract class AbstractCodec<T extends AbstractCodec<T, X>, X extends RecorderListener> implements CodecSetup<T, X> {
    public static final String TAG = "AbstractCodec";

    public MediaCodec codec;
    public String mimeType;
    public MediaFormat mediaFormat;
    @Nullable
    public Surface surface;
    public boolean renderEnabled = true;
    public boolean async;
    public X listener;
    /**
     * Cleared by stop() on another thread and read by the loop thread on every pass; volatile
     * makes the loop see the change and exit.
     */
    public volatile boolean running;
    public HandlerThread callbackThread;
    /**
     * Only set in loop mode; stays null when async.
     */
    public Thread loopThread;

    /** Fills one input buffer; index is -1 when the codec gave none (loop mode). */
    public abstract boolean onInputAvailable(@NonNull MediaCodec codec, int index) throws Exception;

    public abstract boolean onOutputAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo bufferInfo) throws Exception;

    /** The codec's output format became known. */
    public void applyFormat(@NonNull MediaFormat mediaFormat) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public T self() {
        // The cast holds as long as each subclass passes its own type as T.
        return (T) this;
    }

    @Override
    public T setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return self();
    }

    @Override
    public T setListener(X listener) {
        this.listener = listener;
        return self();
    }

    @Override
    public T setAsync(boolean async) {
        this.async = async;
        return self();
    }

    @Override
    public T setSurface(@Nullable Surface surface, boolean renderEnabled) {
        this.surface = surface;
        this.renderEnabled = renderEnabled;
        return self();
    }

    /** Frees the codec in use (the format stays) and sets the output for the next prepare. */
    public void reset(@Nullable Surface surface, boolean renderEnabled) {
        releaseCodec();
        setSurface(surface, renderEnabled);
    }

    @Override
    public T prepare() throws IOException {
        // A second prepare keeps the existing codec, so surface, mime or async changes made since
        // are ignored until the codec is released.
        if (codec != null) {
            return self();
        }
        if (mediaFormat == null) {
            throw new IllegalStateException("call setMediaFormat first");
        }
        // An explicit mimeType wins over the format's own KEY_MIME.
        String mime = mimeType != null ? mimeType : mediaFormat.getString(MediaFormat.KEY_MIME);
        MediaCodec created = MediaCodec.createDecoderByType(mime);
        try {
            if (async) {
                // MediaCodec takes a callback only before configure, so the handler thread is made
                // first.
                callbackThread = new HandlerThread(TAG);
                callbackThread.start();
                created.setCallback(new Callback(), new Handler(callbackThread.getLooper()));
            }
            created.configure(mediaFormat, surface, null, 0);
        } catch (RuntimeException e) {
            created.release();
            if (callbackThread != null) {
                callbackThread.quitSafely();
                callbackThread = null;
            }
            throw e;
        }
        codec = created;
        return self();
    }

    @Override
    public T start() {
        MediaCodec c = codec;
        // Without a prepared codec this returns quietly, so start before prepare runs nothing.
        if (c == null || running) {
            return self();
        }
        c.start();
        // Set before the loop thread starts; otherwise the loop would see false and exit at once.
        running = true;
        if (listener != null) {
            runOnCallbackThread(listener::onStart);
        }
        if (!async) {
            // The loop holds this local codec, not the field, so releaseCodec nulling the field
            // does not change what the loop uses.
            loopThread = new Thread(() -> loop(c), TAG);
            loopThread.start();
        }
        return self();
    }

    /** Runs a listener callback here; BaseCodec hands it to the main thread when its postToHandler is set. */
    public void runOnCallbackThread(@NonNull Runnable callback) {
        callback.run();
    }

    public final void loop(MediaCodec c) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        try {
            while (running) {
                onInputAvailable(c, -1);
                int index = c.dequeueOutputBuffer(info, 1000);
                if (index >= 0) {
                    onOutputAvailable(c, index, info);
                } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    formatChanged(c.getOutputFormat());
                }
            }
        } catch (Exception e) {
            // A codec stopped under the loop throws; once running is false such errors end the
            // loop without being reported.
            if (running) {
                logError("codec loop error", e, -10102);
            }
        }
    }

    public final void formatChanged(MediaFormat format) {
        applyFormat(format);
        if (listener != null) {
            listener.onFormatChanged(format);
        }
    }

    @Override
    public T stop() {
        // Only the call that turns running off stops the codec and calls onStop, so repeated stop
        // calls do nothing more.
        boolean wasRunning = running;
        running = false;
        Thread t = loopThread;
        loopThread = null;
        // Skipping the join when stop runs on the loop thread itself avoids it waiting 500 ms on
        // its own end.
        if (t != null && t != Thread.currentThread()) {
            try {
                // The wait is bounded; if the loop is stuck in a subclass callback, the codec is
                // stopped anyway after 500 ms.
                t.join(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (codec != null && wasRunning) {
            try {
                codec.stop();
            } catch (IllegalStateException e) {
                Log.w(TAG, "stop: " + e.getMessage());
            }
        }
        if (wasRunning && listener != null) {
            listener.onStop();
        }
        return self();
    }

    public final void releaseCodec() {
        // Stopping first gets the loop thread out before the codec it uses is released.
        stop();
        MediaCodec c = codec;
        // The field is nulled before release, so the next prepare builds a new codec.
        codec = null;
        if (c != null) {
            c.release();
        }
        if (callbackThread != null) {
            // quitSafely lets callbacks already queued run before the looper ends.
            callbackThread.quitSafely();
            callbackThread = null;
        }
    }

    @Override
    public void release() {
        releaseCodec();
    }

    /** Reports an error (code < 0) to the listener's log. */
    public void logError(@Nullable String message, @Nullable Throwable t, int code) {
        Log.e(TAG, message + " (" + code + ")", t);
        if (listener != null) {
            listener.log(message, t, code);
        }
    }

    /**
     * Runs on callbackThread's looper; exceptions from subclasses are caught and reported (-10101
     * for input, -10102 otherwise) so none reach the looper.
     */
    public final class Callback extends MediaCodec.Callback {
        @Override
        public void onInputBufferAvailable(@NonNull MediaCodec c, int index) {
            try {
                onInputAvailable(c, index);
            } catch (Exception e) {
                logError("codec input error", e, -10101);
            }
        }

        @Override
        public void onOutputBufferAvailable(@NonNull MediaCodec c, int index, @NonNull MediaCodec.BufferInfo info) {
            try {
                onOutputAvailable(c, index, info);
            } catch (Exception e) {
                logError("codec output error", e, -10102);
            }
        }

        @Override
        public void onError(@NonNull MediaCodec c, @NonNull MediaCodec.CodecException e) {
            logError("codec error", e, -10102);
        }

        @Override
        public void onOutputFormatChanged(@NonNull MediaCodec c, @NonNull MediaFormat format) {
            formatChanged(format);
        }
    }
}
