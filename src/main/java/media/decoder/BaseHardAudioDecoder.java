/*
 * Decodes one audio track and plays it. prepare builds and starts the codec once, seeks the
 * extractor and opens the AudioTrack. createTask then returns an AudioDecodeTask that remembers
 * the codec and extractor present at that moment, so prepare comes first. The task feeds and
 * drains the codec, writes the PCM of samples between seekTime and endTime through writePcm, and
 * on leaving frees codec, extractor and track.
 */
package media.decoder;

import android.content.res.AssetFileDescriptor;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import app.util.LogUtil;
import app.util.MediaCodecUtil;

import concurrency.ReleasableTask;

import decoder.BaseDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes the audio track of a source with MediaCodec and, unless track creation is off, plays
 * the PCM on an AudioTrack at the decoder's volume. The loop waits while the decoder is not
 * playable.
 */
public class BaseHardAudioDecoder extends BaseDecoder {
    public static final String TAG = "BaseHardAudioDecoder";

    /**
     * When false, prepare opens no AudioTrack and writePcm writes nothing, so the loop only
     * decodes.
     */
    public boolean createTrack = true;
    public AudioTrack audioTrack;
    /** Set by setPlayable. */
    public volatile boolean playing = true;
    /**
     * Called after release only when inputEos was set, which the end flag or a sample past endTime
     * does.
     */
    public CompleteCallback completeCallback;
    /** Set on the player of the background music (not a clip's own sound). */
    public boolean background;

    public void setCreateTrack(boolean createTrack) {
        this.createTrack = createTrack;
    }

    @Override
    public void setPlayable(boolean playable) {
        this.playing = playable;
    }

    @Override
    public void setDataSource(@Nullable Uri uri) {
        openSource(null, null, uri, "audio/");
    }

    @Override
    public void setDataSource(@Nullable String path, @Nullable AssetFileDescriptor fileDescriptor) {
        openSource(path, fileDescriptor, null, "audio/");
    }

    public void setAudioSource(@Nullable String path, @Nullable AssetFileDescriptor fileDescriptor) {
        setDataSource(path, fileDescriptor);
    }

    @Override
    public void prepare() throws IOException, IllegalStateException {
        if (extractor == null || format == null) {
            throw new IOException("no audio source");
        }
        // The codec is made once and kept across prepare calls; if configure or start throws it is
        // released and the field stays null.
        if (codec == null) {
            MediaCodec c = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            try {
                c.configure(format, null, null, 0);
                c.start();
            } catch (RuntimeException e) {
                c.release();
                throw e;
            }
            codec = c;
        }
        // Seeking to the previous sync sample starts decoding at a key sample at or before
        // seekTime; the loop drops output earlier than seekTime.
        extractor.seekTo(seekTime, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        // A track that fails to build is logged and left null, so decoding still runs, silently.
        if (createTrack && audioTrack == null) {
            try {
                audioTrack = MediaCodecUtil.createAudioTrack(format);
                if (audioTrack != null) {
                    audioTrack.setVolume(volume);
                    audioTrack.play();
                }
            } catch (RuntimeException e) {
                LogUtil.error(TAG, "audio track error:" + e.getMessage());
                audioTrack = null;
            }
        }
        decodeState = STATE_PREPARED;
    }

    @Override
    public ReleasableTask createTask() {
        return createDecodeThread();
    }

    /** The loop to run; subclasses give their own. */
    public ReleasableTask createDecodeThread() {
        return new AudioDecodeTask();
    }

    @Override
    public void setVolume(double volume) {
        this.volume = (float) volume;
        // The local copy keeps a concurrent release from nulling the track between the check and
        // the call.
        AudioTrack track = audioTrack;
        if (track != null) {
            track.setVolume((float) volume);
        }
    }

    @Override
    public int setPlaybackRate(float speed) {
        this.speed = speed;
        return 0;
    }

    public void writePcm(short[] data, int size) {
        AudioTrack track = audioTrack;
        if (track != null) {
            track.write(data, 0, size);
        }
    }

    public void setOnCompletionListener(CompleteCallback callback) {
        this.completeCallback = callback;
    }

    /** Told when the range has been decoded to its end. */
    public interface CompleteCallback {
        void onComplete();
    }

    /**
     * Decodes from the seek time to the end time, playing what lies inside. It frees the codec
     * and extractor it started with.
     */
    public class AudioDecodeTask implements ReleasableTask {
        public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        public volatile boolean inputEos;
        public volatile boolean outputEos;
        public volatile boolean cancelled;
        /**
         * Captured when the task is made, so release frees this task's codec even if the shared
         * field has moved on.
         */
        private final MediaCodec taskCodec = codec;
        private final MediaExtractor taskExtractor = extractor;

        @Override
        public void run() {
            if (codec == null) {
                return;
            }
            // Grown when a buffer holds more samples than it fits, and reused otherwise.
            short[] out = new short[1024];
            try {
                while (!inputEos && !cancelled) {
                    decodeState = STATE_RUNNING;
                    // While paused or not playable the loop idles in 2 ms steps without touching
                    // the codec.
                    if (paused || !playing) {
                        SystemClock.sleep(2);
                        continue;
                    }
                    // Input stops being fed once feedInputBuffer has returned true; output is
                    // still drained until the end flag arrives.
                    if (!outputEos) {
                        outputEos = MediaCodecUtil.feedInputBuffer(codec, extractor, 1000L);
                    }
                    int index = codec.dequeueOutputBuffer(bufferInfo, 1000L);
                    if (index < 0) {
                        continue;
                    }
                    // The end flag or a sample past endTime ends the loop; this buffer is still
                    // released below.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 || bufferInfo.presentationTimeUs > endTime) {
                        inputEos = true;
                    } else if (bufferInfo.presentationTimeUs >= seekTime) {
                        ByteBuffer buffer = codec.getOutputBuffer(index);
                        if (buffer != null) {
                            // Size is in bytes and samples are 16-bit, e.g. 4096 bytes give 2048
                            // shorts, which grows out from 1024.
                            int n = bufferInfo.size / 2;
                            if (out.length < n) {
                                out = new short[n];
                            }
                            buffer.asShortBuffer().get(out, 0, n);
                            writePcm(out, n);
                        }
                    }
                    // Every dequeued buffer goes back to the codec, written or not, or the codec
                    // runs out of output buffers.
                    codec.releaseOutputBuffer(index, false);
                }
            } catch (Exception e) {
                notifyError("error,audio decode error", e);
                cancelled = true;
            }
            release();
            if (inputEos && completeCallback != null) {
                completeCallback.onComplete();
            }
        }

        /** Asks the loop to stop. */
        @Override
        public void performTask() {
            cancelled = true;
        }

        @Override
        public void release() {
            // The shared fields are cleared only if they still hold this task's codec, so a codec
            // from a later prepare is kept.
            if (codec == taskCodec) {
                codec = null;
                extractor = null;
            }
            releaseCodec(taskCodec, taskExtractor);
            AudioTrack track = audioTrack;
            // The field is cleared before stop and release so later writePcm and setVolume calls
            // skip the track.
            audioTrack = null;
            if (track != null) {
                try {
                    track.stop();
                } catch (IllegalStateException ignored) {
                    // never played
                }
                track.release();
            }
            decodeState = STATE_RELEASED;
        }
    }
}
