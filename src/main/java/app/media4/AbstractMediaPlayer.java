/*
 * Decodes one track of a media source by feeding MediaExtractor samples into the MediaCodec that
 * AbstractCodec manages, and passes on only decoded frames inside a time window. setDataSource
 * opens the extractor, selects the track matching mimeType and sets endUs to the track duration;
 * setStartUs and setEndUs can then narrow the window. readInputBuffer queues samples, and
 * handleOutputBuffer notifies the listener, renders to the surface or copies bytes for
 * onBufferDecoded, and reports when decoding should stop. seekTo only records a target and raises
 * seekPending; applySeek later flushes the codec and moves the extractor.
 */
package app.media4;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.codec.MediaFormatUtils;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

import app.media2.AppLogger;

import app.codec.AbstractCodec;

/**
 * T is the concrete subclass, so each fluent setter casts self() to T unchecked to keep calls
 * chainable.
 */
@SuppressWarnings("unchecked")
public abstract class AbstractMediaPlayer<T extends AbstractMediaPlayer<T, X>, X extends FrameListener> extends AbstractCodec<T, X> implements MediaPlayer2<T, X> {

    /**
     * Lower bound accepted by seekTo; setStartUs keeps it within 0..duration.
     */
    public long startUs;
    public long endUs;
    /**
     * Track duration from KEY_DURATION in microseconds; while it is 0 (no source yet), setStartUs
     * and setEndUs accept only 0.
     */
    public long duration;
    /**
     * Frames with an earlier pts are not delivered; start() and applySeek move the extractor here.
     */
    public long seekStartUs;
    public boolean looping;
    /**
     * Given to the PlaybackClock in prepare(); setSpeed keeps it at 1.
     */
    public double playbackSpeed = 1d;
    public MediaExtractor extractor;
    public PlaybackClock playbackClock;
    /**
     * Reused for every output frame and replaced only when a frame is larger, so it can hold stale
     * bytes past info.size.
     */
    public byte[] frameBuffer;
    /**
     * Raised by seekTo and lowered by applySeek once the extractor has moved.
     */
    public AtomicBoolean seekPending = new AtomicBoolean();

    @Override
    public boolean readInputBuffer(@NonNull MediaCodec codec, int index) {
        // With no source, reports true without queuing anything.
        if (extractor == null) {
            return true;
        }
        // A non-negative index is an input buffer the codec already handed over; otherwise the
        // helper dequeues one itself, with 1000 as its timeout argument.
        if (index >= 0) {
            return MediaFormatUtils.queueSample(codec, extractor, index);
        }
        return MediaFormatUtils.dequeueAndQueueSample(codec, extractor, 1000L);
    }

    @Override
    public boolean onOutputBuffer(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) {
        return handleOutputBuffer(codec, info, index);
    }

    /**
     * Returns true when decoding should stop, either on end of stream or once pts passes endUs.
     * Example with seekStartUs 2_000_000 and endUs 5_000_000: pts 3_000_000 and 5_000_000 are
     * delivered (both bounds inclusive), while 5_000_001 sets done.
     */
    public final boolean handleOutputBuffer(MediaCodec codec, MediaCodec.BufferInfo info, int index) {
        boolean done = false;
        boolean render = true;
        long nowPts = info.presentationTimeUs;
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            done = true;
        } else {
            if (nowPts >= seekStartUs && nowPts <= endUs) {
                if (listener != null) {
                    // Posted through postToListener, and onFrame then receives the pts and flags
                    // read from info.
                    postToListener(() -> notifyFrame(info));
                }
                if (surface != null) {
                    AppLogger.debug("surface,Thread name :%s,now pts:%d,seekTime:%d,endTime:%d", Thread.currentThread().getName(), nowPts, seekStartUs, endUs);
                    // Subclasses choose, frame by frame, whether the frame reaches the surface.
                    render = shouldRenderSurface(info);
                } else {
                    ByteBuffer buffer = codec.getOutputBuffer(index);
                    if (buffer != null) {
                        AppLogger.debug("no surface,Thread name :%s,now pts:%d,seekTime:%d,endTime:%d", Thread.currentThread().getName(), nowPts, seekStartUs, endUs);
                        // Grows only when too small, so equal or smaller frames reuse the array
                        // and onBufferDecoded must read only info.size bytes.
                        if (frameBuffer == null || frameBuffer.length < info.size) {
                            frameBuffer = new byte[info.size];
                        }
                        // Copies info.size bytes from the buffer's position; clear() then resets
                        // position and limit.
                        buffer.get(frameBuffer, 0, info.size);
                        ((Buffer) buffer).clear();
                        onBufferDecoded(info, frameBuffer);
                    }
                }
            } else if (nowPts > endUs) {
                done = true;
            }
        }
        // The clock is synced on every buffer, including end of stream and frames outside the
        // window.
        if (playbackClock != null) {
            playbackClock.sync(nowPts);
        }
        // Each output buffer is released here exactly once; it is rendered only if it holds data,
        // rendering is enabled and the subclass agreed.
        codec.releaseOutputBuffer(index, info.size != 0 && renderEnabled && render);
        return done;
    }

    private void notifyFrame(MediaCodec.BufferInfo info) {
        ((FrameListener) listener).onFrame(info.presentationTimeUs, info.flags);
    }

    @Override
    public T prepare() {
        // super.prepare() creates the codec; if that fails there is nothing more to set up.
        super.prepare();
        if (mediaCodec == null) {
            return (T) self();
        }
        // The clock exists only if looping was set before prepare(), and it takes the current
        // playbackSpeed.
        if (looping) {
            playbackClock = new PlaybackClock();
            playbackClock.setSpeed(playbackSpeed);
        }
        return (T) self();
    }

    @Override
    public T start() {
        super.start();
        if (mediaCodec == null) {
            return (T) self();
        }
        // Seek mode 0 is MediaExtractor.SEEK_TO_PREVIOUS_SYNC, so decoding resumes at the sync
        // frame at or before seekStartUs.
        if (seekStartUs != 0 && extractor != null) {
            extractor.seekTo(seekStartUs, 0);
        }
        return (T) self();
    }

    /**
     * Does nothing unless a seek is pending. It acts only when state has a bit of 0x18 set;
     * otherwise the request stays pending for a later call. The codec is flushed first so buffers
     * queued from the old position are dropped before the extractor moves.
     */
    public final void applySeek() {
        if (!seekPending.get()) {
            return;
        }
        if ((state & 0x18) != 0) {
            MediaCodec codec = this.mediaCodec;
            if (codec != null) {
                codec.flush();
            }
            stopPlayback();
            extractor.seekTo(seekStartUs, 0);
            seekPending.compareAndSet(true, false);
        }
    }

    @Override
    public T stopPlayback() {
        // The clock is reset before the superclass stops, so later frames sync from a fresh start.
        if (playbackClock != null) {
            playbackClock.reset();
        }
        super.stopPlayback();
        return (T) self();
    }

    @Override
    public void release() {
        // The codec is released by the superclass before the extractor it reads from.
        super.release();
        if (extractor != null) {
            extractor.release();
            extractor = null;
        }
        if (frameBuffer != null) {
            frameBuffer = null;
        }
    }

    @Override
    public T seekTo(long timeMs) {
        // Targets outside startUs..endUs, or any target before a source is set, are ignored and
        // leave seekPending unchanged.
        if (timeMs < startUs || timeMs > endUs || extractor == null) {
            return (T) self();
        }
        seekStartUs = timeMs;
        seekPending.compareAndSet(false, true);
        return (T) self();
    }


    @Override
    public T setSource(String url) {
        return setDataSource(url, null, null);
    }

    @Override
    public T setSource(AssetFileDescriptor afd) {
        return setDataSource(null, afd, null);
    }

    @Override
    public T setSource(Uri uri) {
        return setDataSource(null, null, uri);
    }

    /**
     * Each setSource overload passes exactly one non-null argument. Any previous extractor is
     * released first. A missing track or a zero duration reports error -10100 and returns early,
     * leaving endUs unchanged.
     */
    public T setDataSource(String url, AssetFileDescriptor afd, Uri uri) {
        try {
            if (this.extractor != null) {
                this.extractor.release();
                this.extractor = null;
            }
            this.extractor = MediaFormatUtils.createExtractor(url, afd, uri);
            int index = MediaFormatUtils.findTrack(extractor, mimeType);
            if (index == -1) {
                notifyError("no such track in media source:" + mimeType, null, -10100);
                return (T) self();
            }
            format = extractor.getTrackFormat(index);
            extractor.selectTrack(index);
            duration = MediaFormatUtils.getLong(format, MediaFormat.KEY_DURATION, 0L);
            if (duration == 0) {
                notifyError("track duration is 0 in media source:" + mimeType, null, -10100);
                return (T) self();
            }
            // A new source resets endUs to the full duration, but startUs keeps its earlier value.
            endUs = duration;
        } catch (IOException e) {
            notifyError("media source error", e, -10100);
        }
        return (T) self();
    }

    @Override
    public T setStartUs(long startUs) {
        // Needs duration from setDataSource first; values below 0 or past duration are ignored.
        if (startUs < 0 || startUs > duration) {
            return (T) self();
        }
        this.startUs = startUs;
        return (T) self();
    }

    @Override
    public T setEndUs(long endUs) {
        // endUs may not be below startUs, so set the start before the end.
        if (endUs < startUs || endUs > duration) {
            return (T) self();
        }
        this.endUs = endUs;
        return (T) self();
    }

    @Override
    public T setLooping(boolean looping) {
        this.looping = looping;
        return (T) self();
    }

    @Override
    public T setSpeed(final double playbackSpeed) {
        // Speed is fixed at 1.0; the argument is ignored.
        this.playbackSpeed = 1d;
        return (T) self();
    }

    /**
     * Default renders every frame in the window to the surface.
     */
    public boolean shouldRenderSurface(MediaCodec.BufferInfo info) {
        return true;
    }

    /**
     * Default ignores the data; data is the shared frameBuffer, valid only for info.size bytes
     * during the call.
     */
    public void onBufferDecoded(MediaCodec.BufferInfo info, byte[] data) {
    }
}
