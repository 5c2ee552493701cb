package app.codec;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.core.ContextProvider;
import app.util.Logger;

import worker.DecodeWorker;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Base of the editor's decoders: one track of one source is read by an extractor and decoded by a
 * MediaCodec in the loop that createTask() gives, on a thread of its own.
 * <p>
 * The state is a bit value: {@link #STATE_IDLE} until start, {@link #STATE_PREPARED} once the codec
 * is configured, {@link #STATE_RUNNING} while the loop runs and {@link #STATE_RELEASED} once the
 * codec is freed. A released decoder takes a new source and starts again. The range to decode is
 * set with seekTo and setEndPosition (microseconds of the source).
 */
public abstract class AbstractDecoder {
    public static final String TAG = "AbstractDecoder";

    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_RUNNING = 4;
    public static final int STATE_RELEASED = 8;

    public volatile int state = STATE_IDLE;

    public MediaCodec codec;
    public MediaExtractor extractor;
    public MediaFormat format;
    public final ReentrantLock lock = new ReentrantLock();

    /** Start of the range, in µs of the source; the names are the ones the decoders read. */
    public volatile long startPosition;
    public volatile long startUs;
    public volatile long startTime;
    public volatile long seekTime;
    public volatile long startPositionUs;
    /** End of the range, in µs of the source. */
    public volatile long endUs = Long.MAX_VALUE;
    public volatile long endTime = Long.MAX_VALUE;
    public volatile long stopPositionUs = Long.MAX_VALUE;
    /** Duration of the selected track, in µs. */
    public long durationUs;

    public volatile boolean paused;
    public volatile double speed = 1.0;

    public ErrorListener errorListener;
    public DecodeWorker worker;

    public abstract void setDataSource(@Nullable Uri uri);

    public abstract void setDataSource(@Nullable String path, @Nullable AssetFileDescriptor fileDescriptor);

    public abstract void prepare() throws IOException, IllegalStateException;

    /** The loop that decodes; null when this object hands the work to another decoder. */
    public abstract DecodeWorker createTask();

    /** Reads a local file. */
    public void init(String path) {
        setDataSource(path, null);
    }

    /**
     * Prepares the codec and runs the loop of createTask() on a new thread.
     */
    public void start() {
        try {
            prepare();
        } catch (IOException | RuntimeException e) {
            Logger.error(TAG, "prepare error:" + e.getMessage());
            notifyError("error,decoder prepare error", e);
            return;
        }
        DecodeWorker task = createTask();
        if (task == null) {
            return;
        }
        worker = task;
        Thread thread = new Thread(task, getClass().getSimpleName());
        thread.start();
    }

    /**
     * Stops the loop; the loop frees the codec when it ends. Without a loop, the codec and the
     * extractor are freed here.
     */
    public void release() {
        DecodeWorker task = worker;
        worker = null;
        if (task != null) {
            task.stop();
        } else {
            releaseResources();
        }
        state = STATE_RELEASED;
    }

    /** Frees the codec and the extractor held now. */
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
            Logger.info(TAG, "codec release error");
        }
        try {
            if (e != null) {
                e.release();
            }
        } catch (RuntimeException ex) {
            Logger.info(TAG, "extractor release error");
        }
    }

    /**
     * Opens an extractor on the source and selects its first track whose mime type starts with
     * mimePrefix ("audio/" or "video/"). Returns false, after telling the error listener, when the
     * source cannot be read or has no such track.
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
                MediaFormat trackFormat = ex.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith(mimePrefix)) {
                    ex.selectTrack(i);
                    extractor = ex;
                    format = trackFormat;
                    durationUs = trackFormat.containsKey(MediaFormat.KEY_DURATION) ? trackFormat.getLong(MediaFormat.KEY_DURATION) : 0L;
                    state = STATE_IDLE;
                    return true;
                }
            }
            ex.release();
            notifyError("error,no " + mimePrefix + " track", null);
            return false;
        } catch (IOException | RuntimeException e) {
            Logger.error(TAG, "open source error:" + e.getMessage());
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
        if (errorListener != null) {
            errorListener.onError(msg, e);
        }
    }

    /** Where decoding starts, in µs of the source. */
    public void seekTo(long timeUs) {
        startPosition = timeUs;
        startUs = timeUs;
        startTime = timeUs;
        seekTime = timeUs;
        startPositionUs = timeUs;
    }

    /** Where decoding ends, in µs of the source. */
    public void setEndPosition(long timeUs) {
        endUs = timeUs;
        endTime = timeUs;
        stopPositionUs = timeUs;
    }

    public void setEndTime(long timeUs) {
        setEndPosition(timeUs);
    }

    public void setStopPosition(long timeUs) {
        setEndPosition(timeUs);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getState() {
        return state;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public void onProgress(double progress) {
    }

    public void onCompleted(boolean success) {
    }

    public void setOnErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    public interface ErrorListener {
        void onError(String msg, @Nullable Exception e);
    }
}
