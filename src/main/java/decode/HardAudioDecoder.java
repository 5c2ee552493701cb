/*
 * Decodes one audio track with MediaCodec and writes each decoded buffer, read as 16-bit samples,
 * to an AudioTrack. setDataSource opens the source, and prepare starts the codec, seeks and, when
 * audio output is on, creates and starts the track. createTask then gives an AudioDecodeTask whose
 * loop plays the buffers that fall between startTime and endTime. The task and setVolume share the
 * audioTrack field.
 */
package decode;

import android.content.res.AssetFileDescriptor;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import androidx.annotation.Nullable;

import app.codec.AbstractAudioDecoder;
import app.util.Logger;
import app.util.MediaCodecUtil;

import worker.DecodeWorker;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes the audio track of a source with MediaCodec and, unless the audio track is turned off,
 * plays the PCM on an AudioTrack at the decoder's volume.
 */
public class HardAudioDecoder extends AbstractAudioDecoder {
    public static final String TAG = "HardAudioDecoder";

    public boolean audioTrackEnabled = true;
    public AudioTrack audioTrack;

    public void setAudioTrackEnabled(boolean enabled) {
        this.audioTrackEnabled = enabled;
    }

    @Override
    public void setDataSource(@Nullable Uri uri) {
        openSource(null, null, uri, "audio/");
    }

    @Override
    public void setDataSource(@Nullable String path, @Nullable AssetFileDescriptor fileDescriptor) {
        openSource(path, fileDescriptor, null, "audio/");
    }

    /**
     * Configures and starts the codec on the opened source and seeks to the start position.
     */
    @Override
    public void prepare() throws IOException, IllegalStateException {
        if (extractor == null || format == null) {
            throw new IOException("no audio source");
        }
        // A codec left from an earlier prepare is kept, so preparing again only seeks back and
        // makes a track if none exists.
        if (codec == null) {
            MediaCodec c = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            try {
                c.configure(format, null, null, 0);
                c.start();
            } catch (RuntimeException e) {
                // A codec that fails to configure or start is freed before the error goes on,
                // which leaves codec null.
                c.release();
                throw e;
            }
            codec = c;
        }
        // SEEK_TO_PREVIOUS_SYNC lands on a sync sample at or before startPosition, so output can
        // begin early; the run loop drops what comes before startTime.
        extractor.seekTo(startPosition, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        // A track that cannot be made is logged and left null; decoding still goes ahead, and
        // writePcm drops the samples.
        if (audioTrackEnabled && audioTrack == null) {
            try {
                audioTrack = MediaCodecUtil.createAudioTrack(format);
                if (audioTrack != null) {
                    audioTrack.play();
                }
            } catch (RuntimeException e) {
                Logger.error(TAG, "audio track error:" + e.getMessage());
                audioTrack = null;
            }
        }
        state = STATE_PREPARED;
    }

    @Override
    public DecodeWorker createTask() {
        return createState();
    }

    /** The loop to run; subclasses give their own. */
    public DecodeWorker createState() {
        return new AudioDecodeTask();
    }

    @Override
    public int setVolume(float volume) {
        super.setVolume(volume);
        AudioTrack track = audioTrack;
        // Without a track nothing is set, and 0, the value of AudioTrack.SUCCESS, is returned.
        return track == null ? 0 : track.setVolume(volume);
    }

    /** Plays size samples of data. */
    public void writePcm(short[] data, int size) {
        AudioTrack track = audioTrack;
        if (track != null) {
            track.write(data, 0, size);
        }
    }

    /**
     * Decodes from the start position to the end position, playing what lies inside. It frees the
     * codec and extractor it started with.
     */
    public class AudioDecodeTask implements DecodeWorker {
        public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        public volatile boolean inputEos;
        public volatile boolean outputEos;
        public volatile boolean stopRequested;
        /**
         * The codec and extractor current when the task is made; release frees these even if the
         * decoder has since opened another source.
         */
        private final MediaCodec taskCodec = codec;
        private final MediaExtractor taskExtractor = extractor;

        @Override
        public void run() {
            if (codec == null) {
                return;
            }
            // Grows to fit larger buffers and is then kept: a buffer of 4096 bytes gives n = 2048,
            // which replaces the 1024-short array.
            short[] out = new short[1024];
            try {
                while (!inputEos && !stopRequested) {
                    state = STATE_RUNNING;
                    // While paused or not playing, the loop sleeps 2 ms per turn and leaves the
                    // codec untouched.
                    if (paused || !playing) {
                        Thread.sleep(2);
                        continue;
                    }
                    if (!outputEos) {
                        outputEos = MediaCodecUtil.feedInputBuffer(codec, extractor, 1000L);
                    }
                    int index = codec.dequeueOutputBuffer(bufferInfo, 1000L);
                    if (index < 0) {
                        continue;
                    }
                    // The checks run in order: end of stream or a buffer past endTime ends the
                    // loop, and a buffer before startTime is dropped. With startTime 2000000, a
                    // buffer at 1950000 is skipped and one at 2010000 is played.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        inputEos = true;
                    } else if (bufferInfo.presentationTimeUs > endTime) {
                        inputEos = true;
                    } else if (bufferInfo.presentationTimeUs >= startTime) {
                        ByteBuffer buffer = codec.getOutputBuffer(index);
                        if (buffer != null) {
                            int n = bufferInfo.size / 2;
                            if (out.length < n) {
                                out = new short[n];
                            }
                            buffer.asShortBuffer().get(out, 0, n);
                            writePcm(out, n);
                        }
                    }
                    // Every dequeued buffer, played or not, is given back; otherwise the codec
                    // runs out of output buffers.
                    codec.releaseOutputBuffer(index, false);
                }
            } catch (Exception e) {
                notifyError("error,audio decode error", e);
                stopRequested = true;
            }
            // Reached after the range ends, after stop() and after an error; only a run that
            // reached the end tells the finish listener.
            release();
            if (inputEos && finishListener != null) {
                finishListener.onFinished();
            }
        }

        @Override
        public void stop() {
            stopRequested = true;
        }

        @Override
        public void release() {
            // The decoder's fields are cleared only while they still hold this task's codec, so a
            // source opened since then is left alone.
            if (codec == taskCodec) {
                codec = null;
                extractor = null;
            }
            releaseCodec(taskCodec, taskExtractor);
            AudioTrack track = audioTrack;
            audioTrack = null;
            if (track != null) {
                try {
                    track.stop();
                } catch (IllegalStateException ignored) {
                    // never played
                }
                track.release();
            }
            state = STATE_RELEASED;
        }
    }
}
