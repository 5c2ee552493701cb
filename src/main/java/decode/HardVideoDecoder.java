/*
 * Decodes one video track with MediaCodec onto the configured surface and paces the frames to play
 * time with a SpeedController that prepare and the task share. prepare starts the codec, seeks to
 * seekTime and resets the pacing. The VideoDecodeTask loop then drops frames before seekTime, and
 * waits for and renders each frame in range. It stops at the end of stream or once a frame passes
 * endTime, and passes the last in-range time to the end-of-stream callback.
 */
package decode;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import app.codec.AbstractVideoDecoder;
import app.util.MediaCodecUtil;

import worker.DecodeWorker;

import java.io.IOException;

/**
 * Decodes the video track of a source with MediaCodec onto the decoder's surface (or into
 * buffers when it has none), paced to play time.
 */
public class HardVideoDecoder extends AbstractVideoDecoder {
    public static final String TAG = "HardVideoDecoder";

    public final SpeedController speedController = new SpeedController();

    @Override
    public void setDataSource(@Nullable Uri uri) {
        openSource(null, null, uri, "video/");
    }

    @Override
    public void setDataSource(@Nullable String path, @Nullable AssetFileDescriptor fileDescriptor) {
        openSource(path, fileDescriptor, null, "video/");
    }

    /**
     * Configures and starts the codec on the opened source and seeks to the start position.
     */
    @Override
    public void prepare() throws IOException, IllegalStateException {
        if (extractor == null || format == null) {
            throw new IOException("no video source");
        }
        if (codec == null) {
            MediaCodec c = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            try {
                c.configure(format, surface, null, 0);
                c.start();
            } catch (RuntimeException e) {
                c.release();
                throw e;
            }
            codec = c;
        }
        extractor.seekTo(seekTime, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        speedController.reset();
        state = STATE_PREPARED;
    }

    @Override
    public DecodeWorker createTask() {
        return createState();
    }

    /** The loop to run; subclasses give their own. */
    public DecodeWorker createState() {
        return new VideoDecodeTask();
    }

    /**
     * Keeps frames at play time: each update waits until the frame's time, counted from the
     * first frame and divided by the speed, has come.
     */
    public class SpeedController {
        /**
         * -1 means no baseline, so the next update takes its frame as the reference time.
         */
        private long firstPts = -1;
        private long firstClockUs;

        public void reset() {
            firstPts = -1;
        }

        public void update(long pts) {
            long now = SystemClock.elapsedRealtimeNanos() / 1000;
            // A first frame, or one earlier than the baseline as after a seek back, sets a new
            // baseline and is shown at once.
            if (firstPts < 0 || pts < firstPts) {
                firstPts = pts;
                firstClockUs = now;
                return;
            }
            // Speeds of zero or less count as 1. At speed 2, a frame 100000 µs after the first is
            // due 50000 µs after it on the clock; if 20000 µs have passed, the wait is 30000 µs, a
            // 30 ms sleep.
            double s = speed <= 0 ? 1.0 : speed;
            long due = firstClockUs + (long) ((pts - firstPts) / s);
            long waitUs = due - now;
            if (waitUs > 0) {
                // The sleep is in whole milliseconds and at most one second per frame, so waits
                // under 1 ms sleep 0.
                SystemClock.sleep(Math.min(waitUs / 1000, 1000));
            }
        }
    }

    /**
     * Decodes from the seek time to the end position, showing the frames inside. It frees the
     * codec and extractor it started with.
     */
    public class VideoDecodeTask implements DecodeWorker {
        public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        public volatile boolean inputEos;
        public volatile boolean outputEos;
        public volatile boolean stopRequested;
        private final MediaCodec taskCodec = codec;
        private final MediaExtractor taskExtractor = extractor;

        @Override
        public void run() {
            if (codec == null) {
                return;
            }
            // The time of the last frame within the range, rendered or not, passed on at the end;
            // it stays 0 if none came.
            long lastPts = 0;
            try {
                while (!inputEos && !stopRequested) {
                    // Resetting while paused makes the first frame after resuming a new baseline;
                    // without it every later frame would be past due and shown without waiting.
                    if (paused) {
                        speedController.reset();
                        SystemClock.sleep(2);
                        continue;
                    }
                    if (!outputEos) {
                        outputEos = MediaCodecUtil.feedInputBuffer(codec, extractor, 1000L);
                    }
                    int index = codec.dequeueOutputBuffer(bufferInfo, 1000L);
                    if (index < 0) {
                        continue;
                    }
                    long pts = bufferInfo.presentationTimeUs;
                    boolean render = false;
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 || pts > endTime) {
                        inputEos = true;
                    } else if (pts >= seekTime && bufferInfo.size != 0) {
                        if (state != STATE_RUNNING && renderCallback != null) {
                            renderCallback.onRenderStart();
                        }
                        state = STATE_RUNNING;
                        speedController.update(pts);
                        render = renderEnabled;
                        lastPts = pts;
                    }
                    // True sends the frame to the surface and false discards it; the frame
                    // listener hears only rendered frames.
                    codec.releaseOutputBuffer(index, render);
                    if (render && frameListener != null) {
                        frameListener.onFrameAvailable(pts);
                    }
                }
            } catch (Exception e) {
                notifyError("error,video decode error", e);
                stopRequested = true;
            }
            // Runs after the end, a stop or an error; only a run that reached the end calls the
            // end-of-stream callback.
            release();
            if (inputEos && eosCallback != null) {
                eosCallback.onEndOfStream(lastPts);
            }
        }

        @Override
        public void stop() {
            stopRequested = true;
        }

        @Override
        public void release() {
            if (codec == taskCodec) {
                codec = null;
                extractor = null;
            }
            releaseCodec(taskCodec, taskExtractor);
            state = STATE_RELEASED;
        }
    }
}
