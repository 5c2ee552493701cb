/*
 * Wraps one Android MediaCodec encoder in a small state machine that runs from released to
 * configured to started and back to released. A caller configures it with a format, optionally
 * binding an input surface or creating one before start, then starts it. Raw input goes in through
 * one of the queue methods or a surface, and repeated drainOutput calls hand each encoded buffer
 * and any output format change to the callback. When a drained buffer carries end of stream,
 * drainOutput stops and releases the codec itself and clears running. The running and endOfStream
 * flags are volatile so other threads see their changes.
 */
package media.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MediaEncoder {
    public final String tag = "JBaseEncoder";

    public MediaCodec codec;
    public String mimeType;

    /**
     * These are instance constants; state starts as released, so configure2 is the only call that
     * can move the encoder forward.
     */
    public final int stateConfigured = 0;
    public final int stateStarted = 1;
    public final int stateReleased = 2;
    public int state = stateReleased;
    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Timeout in microseconds for each dequeue call; 10000 means each empty wait lasts up to 10 ms
     * before the loop tries again.
     */
    public int dequeueTimeoutUs = 10000;
    /**
     * The queue and drain loops repeat only while this is true, so clearing it from another thread
     * makes them return without queueing or draining; drainOutput clears it at end of stream and
     * configure2 sets it again.
     */
    public volatile boolean running = true;
    public volatile boolean endOfStream = false;
    /**
     * Only signalEndOfStream synchronizes on this lock.
     */
    public Object lock = new Object();
    public MediaEncoder.EncoderCallback callback;

    public MediaEncoder(EncoderCallback callback) {
        this.callback = callback;
    }

    /**
     * Acts only from the released state, so a second call before stopAndRelease just logs. If
     * configure throws, the new codec is released and nulled before the exception propagates,
     * which leaves state released and allows a retry.
     */
    public void configure2(String mimeType, MediaFormat mediaFormat, Surface inputSurface) throws IOException, IllegalArgumentException {
        if (state == stateReleased) {
            this.mimeType = mimeType;
            codec = MediaCodec.createEncoderByType(mimeType);
            try {
                codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            } catch (Exception e) {
                codec.release();
                codec = null;
                throw e;
            }
            if (inputSurface != null) {
                // A given input surface is bound only on API 23 and above; on older devices it is
                // ignored without any log.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    codec.setInputSurface(inputSurface);
                }
            }

            state = stateConfigured;
            // Resetting both flags lets an encoder that already reached end of stream be
            // configured and drained again.
            running = true;
            endOfStream = false;
        } else {
            Log.e(tag, "mimeType: " + mimeType + "   configureEncoder, CODEC_STATE!=CODEC_STATE_STOP_RELEASE, CODEC_STATE: " + state);
        }
    }

    @Nullable
    public Surface createInputSurface() {
        if (codec != null && state == stateConfigured) {
            return codec.createInputSurface();
        }
        Log.e(tag, "mimeType:  " + mimeType + "  please call it before startCodec after configureEncoder. mediaCodec = null or CODEC_STATE: " + state);
        return null;
    }

    /**
     * Blocks, retrying every dequeueTimeoutUs, until an input buffer is free or running is
     * cleared, then copies data from its position to its limit and queues one buffer. The queued
     * length comes from size, not from data. A size of zero or less queues an empty buffer flagged
     * end of stream: size 0 with pts 5000 queues length 0 at 5000 µs with that flag.
     */
    public void queueInputData(ByteBuffer data, int size, long pts) {
        if (codec != null && state == stateStarted) {
            while (running) {
                int inputIndex = codec.dequeueInputBuffer(dequeueTimeoutUs);
                if (inputIndex < 0) {
                    if (inputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        Log.i(tag, "mimeType: " + mimeType + "  INFO_TRY_AGAIN_LATER");
                    } else {
                        Log.e(tag, "mimeType: " + mimeType + "  dequeueInputBuffer error, error input index: " + inputIndex);
                    }
                    // Every negative index, including ones that are not try-again, is retried, so
                    // the loop ends only on a real buffer or when running becomes false.
                    continue;
                }

                ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                // Clearing sets the position to zero so the copy starts at offset 0, matching the
                // offset passed to queueInputBuffer.
                inputBuffer.clear();
                inputBuffer.put(data);
                if (size <= 0) {
                    codec.queueInputBuffer(inputIndex, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    codec.queueInputBuffer(inputIndex, 0, size, pts, 0);
                }
                break;
            }
        } else {
            Log.e(tag, "mimeType: " + mimeType + "   inputData, mediaCodec can not be null. or CODEC_STATE: " + state);
        }
    }

    public void queueInputBytes(byte[] data, int size, long pts) {
        if (codec != null && state == stateStarted) {
            while (running) {
                int inputIndex = codec.dequeueInputBuffer(dequeueTimeoutUs);
                if (inputIndex < 0) {
                    if (inputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        Log.i(tag, "mimeType: " + mimeType + "  INFO_TRY_AGAIN_LATER");
                    } else {
                        Log.e(tag, "mimeType: " + mimeType + "  dequeueInputBuffer error, error input index: " + inputIndex);
                    }
                    continue;
                }
                // Copies only for a non-null array with positive size, so a null array with size 0
                // is a valid way to send end of stream; the whole array is copied and size gives
                // the queued length.
                if (data != null && size > 0) {
                    ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                    inputBuffer.clear();
                    inputBuffer.put(data);
                }

                if (size <= 0) {
                    codec.queueInputBuffer(inputIndex, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    codec.queueInputBuffer(inputIndex, 0, size, pts, 0);
                }
                break;
            }

        } else {
            Log.e(tag, "mimeType: " + mimeType + "   inputData, mediaCodec can not be null. or CODEC_STATE: " + state);
        }
    }

    /**
     * Waits for at most one encoded buffer per call. Status codes are logged and the loop
     * continues, while the first real buffer goes to the callback, is released, and ends the loop.
     * Returns true only when that buffer carried end of stream, by which point the codec is
     * already released. Returns false when not started or when running was cleared before a buffer
     * arrived.
     */
    public boolean drainOutput(PollCounter pollCounter, boolean isVideo) {
        if (codec == null || state != stateStarted) {
            Log.e(tag, mimeType + " outputData, mediaCodec can not be null. or CODEC_STATE: " + state);
            return false;
        }

        while (running) {
            int outputIndex = codec.dequeueOutputBuffer(bufferInfo, dequeueTimeoutUs);
            if (outputIndex < 0) {
                if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    Log.i(tag, "mimeType: " + mimeType + " outputData , MediaCodec.INFO_TRY_AGAIN_LATER ");
                    // Each try-again adds one to the video or audio counter, so one call can add
                    // several; pollCounter must be non-null whenever a try-again occurs.
                    if (isVideo) {
                        pollCounter.videoPolls++;
                    } else {
                        pollCounter.audioPolls++;
                    }
                } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    Log.i(tag, "mimeType: " + mimeType + " outputData , MediaCodec.INFO_OUTPUT_FORMAT_CHANGED");
                    // The callback receives the codec's new output format, which MediaCodec
                    // reports before the first encoded buffer.
                    if (callback != null) callback.onFormatChanged(codec.getOutputFormat());
                } else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    Log.i(tag, "mimeType: " + mimeType + "  outputData , MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED");
                } else {
                    Log.e(tag, "mimeType: " + mimeType + "  outputData , error outputIndex: " + outputIndex);
                }
                continue;
            }

            // End of stream is detected whenever the END_OF_STREAM flag is set, with or without others.
            boolean isEos = ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0);

            ByteBuffer encodedData = codec.getOutputBuffer(outputIndex);

            // Only buffers whose flags equal exactly CODEC_CONFIG are withheld; config combined
            // with other flags is still delivered. The callback must finish with the buffer here,
            // because it goes back to the codec just below.
            if (callback != null && bufferInfo.flags != MediaCodec.BUFFER_FLAG_CODEC_CONFIG)
                callback.onBuffer(encodedData, bufferInfo, isEos);

            Log.i(tag, "==mimeType: " + mimeType + " outputData ,  buffer size: " + bufferInfo.size + " flag:" + bufferInfo.flags + "  pts:" + bufferInfo.presentationTimeUs);

            // Returns the buffer to the codec without rendering; this must come after the callback
            // has used it.
            codec.releaseOutputBuffer(outputIndex, false);
            endOfStream = isEos;

            if (endOfStream) {
                Log.e(tag, "mimeType: " + mimeType + "   EndOfStream.");
            }
            break;
        }

        if (endOfStream) {
            // After this, a further stopAndRelease finds the codec null and only logs.
            stopAndRelease();
            running = false;
        }

        return endOfStream;
    }

    /**
     * For surface input, where no buffer can carry the end-of-stream flag; the codec then emits a
     * flagged output buffer that drainOutput detects.
     */
    public void signalEndOfStream() {
        synchronized (lock) {
            if (codec != null && state == stateStarted) {
                codec.signalEndOfInputStream();
                Log.i(tag, "mimeType: " + mimeType + "  sendStreamEof ");
            } else {
                Log.e(tag, "mimeType: " + mimeType + "   sendStreamEof , mediaCodec can not be null. or CODEC_STATE: " + state);
            }
        }
    }

    public void start() {
        // Only a configured codec can start; afterwards createInputSurface returns null.
        if (codec != null && state == stateConfigured) {
            codec.start();
            state = stateStarted;
        } else {
            Log.e(tag, "mimeType:  " + mimeType + "  encoder startCodec , mediaCodec can not be null. or CODEC_STATE: " + state);
        }
    }

    /**
     * Stops and releases a started codec. A codec that was configured but never started is only
     * released.
     */
    public final void stopAndRelease() {
        // Afterwards state is released, so configure2 can set up a new codec on the same object.
        if (codec != null && (state == stateStarted || state == stateConfigured)) {
            if (state == stateStarted) codec.stop();
            codec.release();
            codec = null;
            state = stateReleased;
            Log.i(tag, "mimeType: " + mimeType + "  stop  and  release.");
        } else {
            Log.e(tag, "mimeType: " + mimeType + "  stopAndReleaseCodec , mediaCodec can not be null. or CODEC_STATE: " + state);
        }
    }

    // Counts INFO_TRY_AGAIN_LATER results while draining output, per stream type.
    public static class PollCounter {
        public int audioPolls = 0;
        public int videoPolls = 0;
    }

    /**
     * Both methods run on the thread calling drainOutput; onBuffer receives the codec's own output
     * buffer, which is valid only during the call.
     */
    public interface EncoderCallback {
        void onBuffer(ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, boolean isEos);

        void onFormatChanged(MediaFormat format);
    }
}
