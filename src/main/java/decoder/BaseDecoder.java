package decoder;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.core.ContextProvider;
import app.util.LogUtil;

import concurrency.ReleasableTask;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Base of the editor's decoders: one track of one source is read by an extractor and decoded by a
 * MediaCodec in the task that createTask() gives, on a thread of its own. The task's
 * performTask() asks its loop to stop; its release() frees the codec.
 * <p>
 * decodeState is a bit value: 1 until start, 2 once the codec is configured, 4 while frames come
 * and 8 once the codec is freed. A freed decoder takes a new source and starts again. The range is
 * set with seekTo and setEndTime (microseconds of the source).
 */
public abstract class BaseDecoder {
    public static final String TAG = "BaseDecoder";

    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_RUNNING = 4;
    public static final int STATE_RELEASED = 8;

    public volatile int decodeState = STATE_IDLE;

    public MediaCodec codec;
    public MediaExtractor extractor;
    public MediaFormat format;
    public final ReentrantLock lock = new ReentrantLock();

    /** Start of the range, in µs of the source, under the names the decoders read. */
    public volatile long seekTime;
    public volatile long startTimeUs;
    /** End of the range, in µs of the source. */
    public volatile long endTime = Long.MAX_VALUE;
    public volatile long endTimeUs = Long.MAX_VALUE;
    /** Duration of the selected track, in µs. */
    public long durationUs;

    public volatile boolean paused;
    public volatile double speed = 1.0;
    public volatile float volume = 1.0f;

    public ErrorCallback errorCallback;
    public ReleasableTask task;

    public abstract void setDataSource(@Nullable Uri uri);

    public abstract void setDataSource(@Nullable String path, @Nullable AssetFileDescriptor fileDescriptor);

    public abstract void prepare() throws IOException, IllegalStateException;

    /** The loop that decodes; null when this object hands the work to another decoder. */
    public abstract ReleasableTask createTask();

    /** Sets the volume the output is heard at. */
    public abstract void setVolume(double volume);

    /** Sets the play rate; returns 0 once set. */
    public abstract int setPlaybackRate(float speed);

    public void setVolume(float volume) {
        this.volume = volume;
        setVolume((double) volume);
    }

    public void setSpeed(double speed) {
        this.speed = speed;
        setPlaybackRate((float) speed);
    }

    public void init(String path) {
        setDataSource(path, null);
    }

    /** Reads an asset. */
    public void initDataSource(AssetFileDescriptor fileDescriptor) {
        setDataSource(null, fileDescriptor);
    }

    /** Prepares the codec and runs the task of createTask() on a new thread. */
    public void start() {
        try {
            prepare();
        } catch (IOException | RuntimeException e) {
            LogUtil.error(TAG, "prepare error:" + e.getMessage());
            notifyError("error,decoder prepare error", e);
            return;
        }
        ReleasableTask t = createTask();
        if (t == null) {
            return;
        }
        task = t;
        new Thread(t, getClass().getSimpleName()).start();
    }

    /** Stops the task, which frees the codec when it ends; without a task, frees it here. */
    public void release() {
        ReleasableTask t = task;
        task = null;
        if (t != null) {
            t.performTask();
        } else {
            releaseResources();
        }
        decodeState = STATE_RELEASED;
    }

    public void releaseResources() {
        MediaCodec c = codec;
        MediaExtractor e = extractor;
        codec = null;
        extractor = null;
        releaseCodec(c, e);
    }

    public static void releaseCodec(@Nullable MediaCodec c, @Nullable MediaExtractor e) {
        try {
            if (c != null) {
                try {
                    c.stop();
                } catch (IllegalStateException ignored) {
                    // never started, or already stopped
                }
                c.release();
            }
        } catch (RuntimeException ex) {
            LogUtil.debug(TAG, "codec release error");
        }
        try {
            if (e != null) {
                e.release();
            }
        } catch (RuntimeException ex) {
            LogUtil.debug(TAG, "extractor release error");
        }
    }

    /**
     * Opens an extractor on the source and selects its first track whose mime type starts with
     * mimePrefix. Returns false, after telling the error callback, when that fails.
     */
    public boolean openSource(@Nullable String path, @Nullable AssetFileDescriptor fd, @Nullable Uri uri, String mimePrefix) {
        MediaExtractor ex = null;
        lock.lock();
        try {
            releaseResources();
            ex = new MediaExtractor();
            if (!TextUtils.isEmpty(path)) {
                ex.setDataSource(path);
            } else if (fd != null) {
                ex.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } else if (uri != null) {
                if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                    ex.setDataSource(uri.getPath());
                } else {
                    ex.setDataSource(ContextProvider.getContext(), uri, null);
                }
            } else {
                notifyError("error,decode file not found", null);
                return false;
            }
            for (int i = 0; i < ex.getTrackCount(); i++) {
                MediaFormat f = ex.getTrackFormat(i);
                String mime = f.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith(mimePrefix)) {
                    ex.selectTrack(i);
                    extractor = ex;
                    format = f;
                    durationUs = f.containsKey(MediaFormat.KEY_DURATION) ? f.getLong(MediaFormat.KEY_DURATION) : 0L;
                    decodeState = STATE_IDLE;
                    return true;
                }
            }
            ex.release();
            notifyError("error,no " + mimePrefix + " track", null);
            return false;
        } catch (IOException | RuntimeException e) {
            LogUtil.error(TAG, "open source error:" + e.getMessage());
            if (ex != extractor) {
                releaseCodec(null, ex);
            }
            notifyError("error,open source error", e);
            return false;
        } finally {
            lock.unlock();
        }
    }

    public void notifyError(String msg, @Nullable Exception e) {
        if (errorCallback != null) {
            errorCallback.onError(msg, e);
        }
    }

    public void seekTo(long timeUs) {
        seekTime = timeUs;
        startTimeUs = timeUs;
    }

    public void setEndTime(long timeUs) {
        endTime = timeUs;
        endTimeUs = timeUs;
    }

    public void setEndTimeUs(long timeUs) {
        setEndTime(timeUs);
    }

    /** Audio decoders hold their output back while not playable; other decoders ignore it. */
    public void setPlayable(boolean playable) {
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public int getState() {
        return decodeState;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public void setOnErrorListener(ErrorCallback callback) {
        this.errorCallback = callback;
    }

    public interface ErrorCallback {
        void onError(String msg, @Nullable Exception e);
    }
}
