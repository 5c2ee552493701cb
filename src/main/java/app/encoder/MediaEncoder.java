/*
 * Wraps an Android MediaCodec encoder in a guarded lifecycle: configureEncoder creates and
 * configures the codec, createInputSurface or setInputSurface may attach a Surface, startCodec
 * starts it, raw data goes in through queueInputBytes or queueInputByteBuffer, and drainOutput
 * pulls encoded buffers out to an EncoderCallback. Each step checks codecState and, when called
 * out of order, logs and returns instead of throwing. Reaching end of stream in drainOutput stops
 * and releases the codec and clears mRunning, which also ends any input wait loop; the codec can
 * then be configured again.
 */
package app.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.RequiresApi;

import java.nio.ByteBuffer;

public class MediaEncoder {

    public final String TAG = "JBaseEncoder";
    public MediaCodec mediaCodec;
    public String mimeType;
    public final int STATE_CODEC_STOP_RELEASE = 0;
    public final int STATE_CODEC_START = 1;
    public final int STATE_CODEC_CONFIGURED = 2;
    /**
     * Lifecycle marker. The constant named STATE_CODEC_CONFIGURED is the idle value, meaning no
     * codec exists and configureEncoder may run; STATE_CODEC_STOP_RELEASE means configured but not
     * started; STATE_CODEC_START means running. Path: 2, configure to 0, start to 1, stop and
     * release back to 2.
     */
    public int codecState = STATE_CODEC_CONFIGURED;
    /**
     * Reused for every dequeueOutputBuffer call, so the BufferInfo handed to the callback is
     * overwritten on the next drain.
     */
    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Dequeue timeout in microseconds: 10000 is 10 ms per wait, after which the loops below retry
     * while mRunning holds.
     */
    public int timeOutUS = 10000;
    /**
     * Volatile so another thread can clear it to end the blocking dequeue loops; drainOutput
     * clears it at end of stream and configureEncoder sets it again.
     */
    public volatile boolean mRunning = true;
    /**
     * Last end-of-stream flag seen by drainOutput; reset by configureEncoder.
     */
    public volatile boolean endOfStream = false;

    /**
     * Caller-owned tallies of 10 ms output waits that returned INFO_TRY_AGAIN_LATER; drainOutput
     * bumps keyframeCount for audio and nonKeyframeCount otherwise.
     */
    public static class OutputCounters {

        public int nonKeyframeCount = 0;
        public int keyframeCount = 0;
    }

    /**
     * Held by sendEndOfStream around its state check and signal.
     */
    public Object lock = new Object();
    public EncoderCallback callback;

    public MediaEncoder(EncoderCallback callback) {
        this.callback = callback;
    }

    /**
     * please know: after call configureEncoder, you must call startCodec.
     */
    public void configureEncoder(String mimeType, MediaFormat mediaFormat) throws Exception {
        // Only the idle state may configure; a second call on an existing codec logs and returns
        // without throwing, leaving that codec in place.
        if (codecState != STATE_CODEC_CONFIGURED) {
            Log.e(TAG, "mimeType: " + mimeType + "   configureEncoder, CODEC_STATE!=CODEC_STATE_STOP_RELEASE, CODEC_STATE: " + codecState);
            return;
        }
        this.mimeType = mimeType;
        // If creation throws, mediaCodec and codecState stay as they were and the exception
        // propagates.
        mediaCodec = MediaCodec.createEncoderByType(mimeType);
        try {
            mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Exception e) {
            // On configure failure the new codec is released and dropped before rethrowing, and
            // codecState stays idle so a later call can retry.
            mediaCodec.release();
            mediaCodec = null;
            throw e;
        }
        // The stream flags are reset so a codec reused after a finished stream does not begin with
        // endOfStream true and mRunning false.
        codecState = STATE_CODEC_STOP_RELEASE;
        endOfStream = false;
        mRunning = true;
    }

    /**
     * please know: after call mediaEncoder.configureEncoder, you can call createSurface.
     */
    public Surface createInputSurface() {
        // MediaCodec only allows an input surface between configure and start, which is exactly
        // the STATE_CODEC_STOP_RELEASE window; otherwise null is returned.
        if (mediaCodec == null || codecState != STATE_CODEC_STOP_RELEASE) {
            Log.e(TAG, "mimeType: " +
                    " " + mimeType + "  please call it before startCodec after configureEncoder. mediaCodec = null or CODEC_STATE: " + codecState);
            return null;
        }
        return mediaCodec.createInputSurface();
    }

    public void startCodec() {
        if (mediaCodec == null || codecState != STATE_CODEC_STOP_RELEASE) {
            Log.e(TAG, "mimeType: " +
                    " " + mimeType + "  encoder startCodec , mediaCodec can not be null. or CODEC_STATE: " + codecState);
            return;
        }
        mediaCodec.start();
        codecState = STATE_CODEC_START;
    }

    public void stopAndReleaseCodec() {
        if (mediaCodec == null || codecState != STATE_CODEC_START) {
            Log.e(TAG, "mimeType: " + mimeType + "  stopAndReleaseCodec , mediaCodec can not be null. or CODEC_STATE: " + codecState);
            return;
        }
        // Stop must precede release; the state then returns to idle so configureEncoder can build
        // a new codec.
        mediaCodec.stop();
        mediaCodec.release();
        mediaCodec = null;
        codecState = STATE_CODEC_CONFIGURED;
        Log.i(TAG, "mimeType: " + mimeType + "  stop  and  release.");
    }

    /**
     * encode raw mediaData, video: byte[] array which is obtained of original video.  audio: byte[] array which is obtained of original audio.
     */
    public void queueInputByteBuffer(ByteBuffer byteBuffer, int length, long ptsMicrosecond) {
        // Input is accepted only while started; otherwise the data is dropped with a log.
        if (mediaCodec == null || codecState != STATE_CODEC_START) {
            Log.e(TAG, "mimeType: " + mimeType + "   inputData, mediaCodec can not be null. or CODEC_STATE: " + codecState);
            return;
        }
        // Blocks in 10 ms slices until an input buffer frees up or mRunning is cleared; in the
        // latter case the data is dropped without a log.
        while (mRunning) {
            int inputIndex = mediaCodec.dequeueInputBuffer(timeOutUS);
            if (inputIndex < 0) {
                if (inputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    Log.i(TAG, "mimeType: " + mimeType + "  INFO_TRY_AGAIN_LATER");
                } else {
                    Log.e(TAG, "mimeType: " + mimeType + "  dequeueInputBuffer error, error input index: " + inputIndex);
                }
            } else {
                // get an available input buffer, and fill in mediaData
                ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputIndex);
                inputBuffer.clear();
                // put copies the remaining bytes of byteBuffer and advances its position; it
                // throws BufferOverflowException if they exceed the input buffer's capacity.
                inputBuffer.put(byteBuffer);
                // A non-positive length makes this call the end-of-stream marker: a zero-size
                // buffer flagged BUFFER_FLAG_END_OF_STREAM at the given timestamp, even though
                // bytes were copied above.
                if (length <= 0) {
                    mediaCodec.queueInputBuffer(inputIndex, 0, 0, ptsMicrosecond, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    mediaCodec.queueInputBuffer(inputIndex, 0, length, ptsMicrosecond, 0);
                }
                break;
            }
        }
    }

    /**
     * encode raw mediaData, video: byte[] array which is obtained of original video.  audio: byte[] array which is obtained of original audio.
     */
    public void queueInputBytes(byte[] byteBuffer, int length, long ptsMicrosecond) {
        if (mediaCodec == null || codecState != STATE_CODEC_START) {
            Log.e(TAG, "mimeType: " + mimeType + "   inputData, mediaCodec can not be null. or CODEC_STATE: " + codecState);
            return;
        }
        while (mRunning) {
            int inputIndex = mediaCodec.dequeueInputBuffer(timeOutUS);
            if (inputIndex < 0) {
                if (inputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    Log.i(TAG, "mimeType: " + mimeType + "  INFO_TRY_AGAIN_LATER");
                } else {
                    Log.e(TAG, "mimeType: " + mimeType + "  dequeueInputBuffer error, error input index: " + inputIndex);
                }
            } else {
                // get an available input buffer, and fill in mediaData
                if (null != byteBuffer && length > 0) {
                    ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputIndex);
                    inputBuffer.clear();
                    inputBuffer.put(byteBuffer);
                }
                if (length <= 0) {
                    mediaCodec.queueInputBuffer(inputIndex, 0, 0, ptsMicrosecond, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    mediaCodec.queueInputBuffer(inputIndex, 0, length, ptsMicrosecond, 0);
                }
                break;
            }
        }
    }

    /**
     * get the encoded output data and pass it to the callback.
     *
     * @param outputCounters the OutputCounters of the running mediaEncoder.
     * @param isEncodeAudio  selects which counter counts the retries.
     * @return Whether or not the end of the stream has been reached
     */
    public boolean drainOutput(OutputCounters outputCounters, boolean isEncodeAudio) {
        if (mediaCodec == null || codecState != STATE_CODEC_START) {
            Log.e(TAG, mimeType + " outputData, mediaCodec can not be null. or CODEC_STATE: " + codecState);
            return false;
        }
        // Loops until one encoded buffer is delivered or mRunning is cleared; status codes are
        // handled and the wait repeats, so each call yields at most one data buffer.
        while (mRunning) {
            int outputIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, timeOutUS);
            if (outputIndex < 0) {
                if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    Log.i(TAG, "mimeType: " + mimeType + " outputData , MediaCodec.INFO_TRY_AGAIN_LATER ");
                    // Each timed-out wait counts once: audio increments keyframeCount, video
                    // nonKeyframeCount.
                    if (isEncodeAudio) {
                        outputCounters.keyframeCount++;
                    } else {
                        outputCounters.nonKeyframeCount++;
                    }
                } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    Log.i(TAG, "mimeType: " + mimeType + " outputData , MediaCodec.INFO_OUTPUT_FORMAT_CHANGED");
                    if (null != callback) {
                        // The codec reports its output format through this signal, typically once
                        // before the first encoded buffer, so the callback sees the format ahead
                        // of the data.
                        callback.onFormatChanged(mediaCodec.getOutputFormat());
                    }
                } else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // Only logged: buffers are fetched per index with getOutputBuffer, so no
                    // cached buffer array needs refreshing.
                    Log.i(TAG, "mimeType: " + mimeType + "  outputData , MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED");
                } else {
                    Log.e(TAG, "mimeType: " + mimeType + "  outputData , error outputIndex: " + outputIndex);
                }
            } else {
                //获取到编码后的输出数据
                boolean eof = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(outputIndex);
                if (null != callback) {
                    // The buffer belongs to the codec and is released right after this call
                    // returns, so the callback must consume or copy it synchronously.
                    callback.onEncodedData(outputBuffer, bufferInfo, eof);
                }
                Log.i(TAG, "==mimeType: " + mimeType + " outputData ,  buffer size: " + bufferInfo.size + " flag:" + bufferInfo.flags
                        + "  pts:" + bufferInfo.presentationTimeUs + "  offset:" + bufferInfo.offset);
                mediaCodec.releaseOutputBuffer(outputIndex, false);
                // Remembered across calls; once true, the codec is torn down below and mRunning is
                // cleared.
                endOfStream = eof;
                if (endOfStream) {
                    Log.e(TAG, "mimeType: " + mimeType + "   EndOfStream.");
                }
                break;
            }
        }
        // Example: the last buffer carries the end-of-stream flag, so the codec is stopped and
        // released, state returns to idle and true is returned; later calls then fail the state
        // check, log and return false.
        if (endOfStream) {
            stopAndReleaseCodec();
            mRunning = false;
        }
        return endOfStream;
    }


    public void sendEndOfStream() {
        synchronized (lock) {
            if (mediaCodec == null || codecState != STATE_CODEC_START) {
                Log.e(TAG, "mimeType: " + mimeType + "   sendStreamEof , mediaCodec can not be null. or CODEC_STATE: " + codecState);
                return;
            }
            // Per MediaCodec this is valid only for Surface input; byte-buffer input ends the
            // stream instead with the zero-size flagged buffer from the queue methods.
            mediaCodec.signalEndOfInputStream();
            Log.i(TAG, "mimeType: " + mimeType + "  sendStreamEof ");
        }
    }

    /**
     * Called synchronously from drainOutput on whatever thread is draining.
     */
    public interface EncoderCallback {

        void onEncodedData(ByteBuffer encodedData, MediaCodec.BufferInfo bufferInfo, boolean isEndOfStream);

        void onFormatChanged(MediaFormat newFormat);
    }


    /**
     * Requires API 23; MediaCodec accepts this only between configure and start, with a persistent
     * input surface. No state check is made here, and a null codec makes it a no-op.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setInputSurface(Surface inputSurface) {
        if (null != mediaCodec) {
            mediaCodec.setInputSurface(inputSurface);
        }
    }


}
