/*
 * Wraps an Android MediaCodec encoder in a small state machine: configure2 moves STOPPED to
 * CONFIGURED, start moves to STARTED, and stopAndRelease returns to STOPPED. Input arrives either
 * as raw bytes through feedInput or feedInputBytes, or through a surface from createInputSurface,
 * which must be created before start. Encoded output is pulled by drainOutput, one buffer per
 * call, or by drainOutputToEnd, and is passed to the EncoderCallback. The volatile running flag
 * lets requestStop, called from another thread, end the feed and drain loops.
 */
package app.media.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import java.nio.ByteBuffer;

public class MediaEncoder {
    public final String LOG_TAG = "JBaseEncoder";

    /**
     * These states are instance fields rather than static constants, but they are compared only by
     * value.
     */
    public final int STATE_CONFIGURED = 0;
    public final int STATE_STARTED = 1;
    public final int STATE_STOPPED = 2;

    public String mimeType;
    public MediaCodec codec;
    public int state = STATE_STOPPED;

    /**
     * A single BufferInfo is reused for every output dequeue and passed to the callback, so the
     * callback must read it before returning, because the next dequeue overwrites it.
     */
    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    // Timeout in microseconds for dequeuing input and output buffers
    public int timeoutUs = 5000;

    /**
     * Volatile because requestStop may clear this flag while another thread is inside a feed or
     * drain loop.
     */
    public volatile boolean running = true;
    public volatile boolean endOfStream = false;

    public EncoderCallback callback;

    public interface EncoderCallback {
        void onOutputFormatChanged(MediaFormat format);

        void onOutputBuffer(ByteBuffer outputBuff, MediaCodec.BufferInfo bufferInfo, boolean eos);
    }

    public MediaEncoder(EncoderCallback callback) {
        this.callback = callback;
    }

    /**
     * Within this class, only signalEndOfStream synchronizes on this lock.
     */
    public Object lock = new Object();

    /**
     * Works only from STOPPED, and a call in any other state only logs. createEncoderByType can
     * throw if no encoder exists for the MIME type.
     */
    public void configure2(String mimeType, MediaFormat encodeMediaFormat) throws Exception {
        if (state == STATE_STOPPED) {
            this.mimeType = mimeType;
            codec = MediaCodec.createEncoderByType(mimeType);
            try {
                codec.configure(encodeMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            } catch (Exception e) {
                // When configure fails, the new codec is released and nulled before the exception
                // is rethrown, so the state stays STOPPED and configure2 can be retried.
                codec.release();
                codec = null;
                throw e;
            }
            state = STATE_CONFIGURED;
            // Both flags are reset so that an encoder reused after requestStop or a finished
            // stream runs its loops again.
            running = true;
            endOfStream = false;
        } else {
            android.util.Log.e(LOG_TAG, new StringBuilder().append("mimeType: ").append(mimeType).append("   configureEncoder, CODEC_STATE!=CODEC_STATE_STOP_RELEASE, CODEC_STATE: ").append(state).toString());
        }
    }

    public Surface createInputSurface() {
        // A surface can be made only between configure2 and start; in any other case null is
        // returned, and callers must check for it.
        if (null != codec && state == STATE_CONFIGURED) {
            return codec.createInputSurface();
        } else {
            android.util.Log.e(LOG_TAG, new StringBuilder("mimeType:  ").append(mimeType)
                    .append("  please call it before startCodec after configureEncoder. mediaCodec = null or CODEC_STATE: ").append(state).toString());
        }
        return null;
    }

    public void start() {
        if (null != codec && state == STATE_CONFIGURED) {
            codec.start();
            state = STATE_STARTED;
        } else {
            android.util.Log.e(LOG_TAG, new StringBuilder("mimeType:  ").append(mimeType)
                    .append("  encoder startCodec , mediaCodec can not be null. or CODEC_STATE: ").append(state).toString());
        }
    }

    public void feedInput(ByteBuffer inputData, int size, long pts) {
        if (null == codec || state != STATE_STARTED) {
            android.util.Log.e(LOG_TAG, new StringBuilder("mimeType: ").append(mimeType)
                    .append("   inputData, mediaCodec can not be null. or CODEC_STATE: ").append(state).toString());
            return;
        }
        // Blocks until an input buffer frees up or running is cleared. A timeout or an error index
        // only logs and retries, so without requestStop this loop can spin indefinitely.
        while (running) {
            int inputIndex = codec.dequeueInputBuffer(timeoutUs);
            if (inputIndex >= 0) {
                ByteBuffer inputBuff = codec.getInputBuffer(inputIndex);
                inputBuff.clear();
                // put copies all remaining bytes of inputData and advances its position; if they
                // exceed the buffer's capacity, a BufferOverflowException is thrown.
                inputBuff.put(inputData);
                // A size of zero or less queues an empty buffer flagged END_OF_STREAM. Otherwise
                // size bytes from offset 0 are queued, whatever the number of bytes actually
                // copied.
                if (size <= 0) {
                    codec.queueInputBuffer(inputIndex, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    codec.queueInputBuffer(inputIndex, 0, size, pts, 0);
                }
                break;
            } else if (inputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                Log.i(LOG_TAG, "mimeType: " + mimeType + "  INFO_TRY_AGAIN_LATER");
            } else {
                Log.e(LOG_TAG, "mimeType: " + mimeType + "  dequeueInputBuffer error, error input index: " + inputIndex);
            }
        }
    }

    /**
     * Same contract as feedInput, but the whole array is copied. Returns true once a buffer is
     * queued, and false if the encoder is not started or running was cleared before a buffer
     * became free.
     */
    public boolean feedInputBytes(byte[] bytes, int size, long pts) {
        if (null == codec || state != STATE_STARTED) {
            android.util.Log.e(LOG_TAG, new StringBuilder("mimeType: ").append(mimeType)
                    .append("   inputData, mediaCodec can not be null. or CODEC_STATE: ").append(state).toString());
            return false;
        }
        while (running) {
            int inputIndex = codec.dequeueInputBuffer(timeoutUs);
            if (inputIndex >= 0) {
                ByteBuffer inputBuff = codec.getInputBuffer(inputIndex);
                inputBuff.clear();
                inputBuff.put(bytes);
                if (size <= 0) {
                    codec.queueInputBuffer(inputIndex, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    codec.queueInputBuffer(inputIndex, 0, size, pts, 0);
                }
                return true;
            } else if (inputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                Log.e(LOG_TAG, "==mimeType: " + mimeType + "  INFO_TRY_AGAIN_LATER input");
            } else {
                Log.e(LOG_TAG, "mimeType: " + mimeType + "  dequeueInputBuffer error, error input index: " + inputIndex);
            }
        }
        return false;
    }

    /**
     * Counts the INFO_TRY_AGAIN_LATER timeouts seen while draining, split by the isSec flag; the
     * caller owns the object and reads the totals.
     */
    public static class EncoderRetryCounter {

        public int primaryRetries = 0;
        public int secondaryRetries = 0;
    }

    /**
     * Returns after delivering exactly one output buffer or when running is cleared, so the caller
     * repeats it to drain a stream. Format changes are passed to the callback, and other info
     * codes only log.
     */
    public boolean drainOutput(EncoderRetryCounter counter, boolean isSec) {
        boolean eos = false;
        if (null == codec || state != STATE_STARTED) {
            android.util.Log.e(LOG_TAG, new StringBuilder().append(mimeType)
                    .append(" outputData, mediaCodec can not be null. or CODEC_STATE: ").append(state).toString());
            return false;
        }
        while (running) {
            int outputIndex = codec.dequeueOutputBuffer(bufferInfo, timeoutUs);
            if (outputIndex >= 0) {
                eos = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                ByteBuffer outputBuff = codec.getOutputBuffer(outputIndex);
                if (null != callback) {
                    callback.onOutputBuffer(outputBuff, bufferInfo, eos);
                }
                // The buffer goes back to the codec right after the callback, without rendering,
                // so the callback must copy any bytes it needs and not keep outputBuff.
                codec.releaseOutputBuffer(outputIndex, false);
                endOfStream = eos;
                if (endOfStream) {
                    Log.e(LOG_TAG, "mimeType: " + mimeType + "   EndOfStream.");
                }
                break;
            } else if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                Log.i(LOG_TAG, "mimeType: " + mimeType + " outputData , MediaCodec.INFO_TRY_AGAIN_LATER ");
                if (isSec) {
                    counter.secondaryRetries++;
                } else {
                    counter.primaryRetries++;
                }
            } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                Log.i(LOG_TAG, "mimeType: " + mimeType + " outputData , MediaCodec.INFO_OUTPUT_FORMAT_CHANGED");
                if (null != callback) {
                    callback.onOutputFormatChanged(codec.getOutputFormat());
                }
            } else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                Log.i(LOG_TAG, "mimeType: " + mimeType + "  outputData , MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED");
            } else {
                Log.e(LOG_TAG, "mimeType: " + mimeType + "  outputData , error outputIndex: " + outputIndex);
            }
        }
        // When the buffer just delivered carried END_OF_STREAM, or a stop was requested, the codec
        // is released here. Running is then cleared, so later calls return false at the state
        // check.
        if (endOfStream || !running) {
            stopAndRelease();
            running = false;
        }
        return endOfStream;
    }

    /**
     * Unlike drainOutput, the loop does not leave after a buffer or at end of stream; it ends only
     * once running is cleared, and then the codec is always stopped and released.
     */
    public boolean drainOutputToEnd(EncoderRetryCounter counter, boolean isSec) {
        boolean eos;
        if (null == codec || state != STATE_STARTED) {
            android.util.Log.e(LOG_TAG, new StringBuilder().append(mimeType)
                    .append(" outputData, mediaCodec can not be null. or CODEC_STATE: ").append(state).toString());
            return false;
        }
        while (running) {
            int outputIndex = codec.dequeueOutputBuffer(bufferInfo, timeoutUs);
            if (outputIndex >= 0) {
                eos = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                ByteBuffer outputBuff = codec.getOutputBuffer(outputIndex);
                if (null != callback) {
                    callback.onOutputBuffer(outputBuff, bufferInfo, eos);
                }
                codec.releaseOutputBuffer(outputIndex, false);
                endOfStream = eos;
                if (endOfStream) {
                    Log.e(LOG_TAG, "mimeType: " + mimeType + "   EndOfStream.");
                }
            } else if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                Log.i(LOG_TAG, "mimeType: " + mimeType + " outputData , MediaCodec.INFO_TRY_AGAIN_LATER ");
                if (isSec) {
                    counter.secondaryRetries++;
                } else {
                    counter.primaryRetries++;
                }
            } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                Log.i(LOG_TAG, "mimeType: " + mimeType + " outputData , MediaCodec.INFO_OUTPUT_FORMAT_CHANGED");
                if (null != callback) {
                    callback.onOutputFormatChanged(codec.getOutputFormat());
                }
            } else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                Log.i(LOG_TAG, "mimeType: " + mimeType + "  outputData , MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED");
            } else {
                Log.e(LOG_TAG, "mimeType: " + mimeType + "  outputData , error outputIndex: " + outputIndex);
            }
        }
        stopAndRelease();
        return endOfStream;
    }

    /**
     * Used for surface input: signalEndOfInputStream marks the end of frames drawn to the input
     * surface. It runs only while STARTED.
     */
    public void signalEndOfStream() {
        synchronized (lock) {
            if (null == codec || state != STATE_STARTED) {
                Log.e(LOG_TAG, "mimeType: " + mimeType + "   sendStreamEof , mediaCodec can not be null. or CODEC_STATE: " + state);
                return;
            }
            codec.signalEndOfInputStream();
            Log.i(LOG_TAG, "mimeType: " + mimeType + "  sendStreamEof ");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setInputSurface(Surface mSurface) {
        if (null != codec) {
            codec.setInputSurface(mSurface);
        }
    }

    public void stopAndRelease() {
        // Only a started codec is stopped here. A configured codec that was never started is only
        // released.
        if (null != codec && (state == STATE_STARTED || state == STATE_CONFIGURED)) {
            if (state == STATE_STARTED) {
                codec.stop();
            }
            codec.release();
            // Nulling the codec and returning to STOPPED lets configure2 build a new codec on this
            // same object.
            codec = null;
            state = STATE_STOPPED;
            Log.i(LOG_TAG, "mimeType: " + mimeType + "  stop  and  release.");
        } else {
            android.util.Log.e(LOG_TAG, new StringBuilder("mimeType: ").append(mimeType)
                    .append("  stopAndReleaseCodec , mediaCodec can not be null. or CODEC_STATE: ").append(state).toString());
        }
    }

    /**
     * Only clears the flag: a running loop sees it after its current dequeue returns (at most
     * timeoutUs), and drainOutput then releases the codec.
     */
    public void requestStop() {
        running = false;
    }
}
