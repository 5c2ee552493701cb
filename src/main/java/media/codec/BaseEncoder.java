/*
 * Wraps an Android MediaCodec encoder in a small state machine. configure3 creates and configures
 * the codec (released to initialized), start runs it (initialized to started), and stopAndRelease
 * tears it down (back to released). Data enters either as bytes through queueInput or
 * queueInputBytes, or through a surface that is attached in configure3 or obtained from
 * createInputSurface before start. drainOutput pulls encoded buffers and hands them, along with
 * format changes, to the EncoderCallback. The volatile running and endOfStream flags are shared
 * across threads: clearing running ends every blocking retry loop, and reaching end of stream
 * makes drainOutput release the codec itself.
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

public class BaseEncoder {
    /**
     * drainOutput calls onSampleData for output buffers whose flags are not exactly
     * BUFFER_FLAG_CODEC_CONFIG, and onFormatChanged when the codec reports a new output format.
     * The buffer is released back to the codec right after onSampleData returns, so the callback
     * must consume or copy it during the call.
     */
    public interface EncoderCallback {
        void onSampleData(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo, boolean isEos);

        void onFormatChanged(MediaFormat mediaFormat);
    }

    /**
     * Counts, per track kind, how many times drainOutput timed out with no output ready; only
     * drainOutput increments it.
     */
    public static class FrameCounter {
        public int audioCount;
        public int videoCount;

        public FrameCounter() {
            this.audioCount = 0;
            this.videoCount = 0;
        }
    }

    public final String tag = "JBaseEncoder";
    /**
     * Each method checks state and only logs when it is called out of order, leaving the codec
     * untouched.
     */
    public final int stateInitialized = 0;
    public final int stateStarted = 1;
    public final int stateReleased = 2;

    public EncoderCallback callback;
    public MediaCodec codec;
    public String mimeType;
    /**
     * Starts released, so configure3 is the only call that does anything on a new instance.
     */
    public int state = stateReleased;
    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Wait in microseconds for each dequeue call: 10000 µs is 10 ms, so the retry loops re-check
     * running about every 10 ms while the codec is busy.
     */
    public int timeoutUs = 10000;

    /**
     * Cleared by drainOutput after end of stream, or by another thread, to break the input and
     * output retry loops; volatile so the next loop pass sees the change.
     */
    public volatile boolean running = true;
    public volatile boolean endOfStream = false;
    /**
     * Only signalEndOfStream takes this lock.
     */
    public Object lock = new Object();

    public BaseEncoder(EncoderCallback callback) {
        this.callback = callback;
    }

    /**
     * @param mimeType: 视频编码类型
     * @param mediaFormat: 视频编码参数
     */
    public void configure3(String mimeType, MediaFormat mediaFormat, @Nullable  Surface surface) throws IOException, IllegalArgumentException{

        // Only a released encoder can be configured; otherwise the existing codec is kept. If
        // configure throws, the new codec is released and nulled before rethrowing, so state stays
        // released and a retry creates a fresh codec.
        if (state == stateReleased) {

            this.mimeType = mimeType;
            codec = MediaCodec.createEncoderByType(mimeType);
            try {
                codec.configure(mediaFormat, null, null,
                        MediaCodec.CONFIGURE_FLAG_ENCODE);
            } catch (RuntimeException e) {
                codec.release();
                codec = null;
                throw e;
            }

            // setInputSurface exists only from API 23, so below that a supplied surface is ignored
            // without notice.
            if (null != surface) {
                if (Build.VERSION.SDK_INT >= 23) {
                    codec.setInputSurface(surface);
                }
            }
            state = stateInitialized;
            // Resets the flags so an encoder reused after an earlier end of stream runs its loops
            // again.
            running = true;
            endOfStream = false;
        } else {
            Log.e(tag, "mimeType: " + mimeType + "   configureEncoder, CODEC_STATE!=CODEC_STATE_STOP_RELEASE, CODEC_STATE: " + state);
        }
    }


    @Nullable
    public Surface createInputSurface(){
        // MediaCodec allows this only after configure and before start, which is exactly the
        // initialized state; any other state returns null.
        if (null != codec && state == stateInitialized) {
            return codec.createInputSurface();
        } else {
            Log.e(tag, "mimeType:  " + mimeType + "  please call it before startCodec after configureEncoder. mediaCodec = null or CODEC_STATE: " + state);
            return null;
        }
    }

    /**
     * Retries until an input buffer is free or running becomes false, then copies the buffer's
     * remaining bytes into it and queues length bytes. A length of 0 or less queues an empty
     * end-of-stream buffer instead. If running is false, the data is dropped without a log.
     */
    public void queueInput(ByteBuffer buffer, int length, long pts) {
        if (codec != null && state == stateStarted) {
            while (running) {
                int inputIndex = codec.dequeueInputBuffer(timeoutUs);
                if (inputIndex >= 0) {
                    ByteBuffer byteBuffer = codec.getInputBuffer(inputIndex);
                    byteBuffer.clear();
                    byteBuffer.put(buffer);
                    if (length <= 0) {
                        codec.queueInputBuffer(inputIndex, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    } else {
                        codec.queueInputBuffer(inputIndex, 0, length, pts, 0);
                    }
                    break;
                } else if (inputIndex == -1) {//当等于-1的时候说明没有可用的buffer，稍等一会再试试看能否拿到可用的buffer
                    Log.i(tag, "mimeType: " + mimeType + "  INFO_TRY_AGAIN_LATER");
                } else { //正常情况下，不会走改代码块
                    Log.e(tag, "mimeType: " + mimeType + "  dequeueInputBuffer error, error input index: " + inputIndex);
                }
            }
        } else {
            Log.e(tag, "mimeType: " + mimeType + "   inputData, mediaCodec can not be null. or CODEC_STATE: " + state);
        }
    }


    /**
     * Same retry and queue logic as queueInput, but the copy is skipped when bytes is null or
     * length <= 0, so queueInputBytes(null, 0, pts) sends only the end-of-stream flag. The whole
     * array is copied, while length sets how many bytes the codec reads.
     */
    public void queueInputBytes(byte[] bytes, int length, long pts) {
        if (codec != null && state == stateStarted) {
            while (running) {
                int inputIndex = codec.dequeueInputBuffer(timeoutUs);
                if (inputIndex >= 0) {
                    if (bytes != null && length > 0) {
                        ByteBuffer byteBuffer = codec.getInputBuffer(inputIndex);
                        byteBuffer.clear();
                        byteBuffer.put(bytes);
                    }
                    if (length <= 0) {
                        codec.queueInputBuffer(inputIndex, 0, 0 , pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    } else {
                        codec.queueInputBuffer(inputIndex, 0, length, pts, 0);
                    }
                    break;
                } else if (inputIndex == -1) {//当等于-1的时候说明没有可用的buffer，稍等一会再试试看能否拿到可用的buffer
                    Log.i(tag, "mimeType: " + mimeType + "  INFO_TRY_AGAIN_LATER");
                } else { //正常情况下，不会走改代码块
                    Log.e(tag, "mimeType: " + mimeType + "  dequeueInputBuffer error, error input index: " + inputIndex);
                }
            }
        } else {
            Log.e(tag, "mimeType: " + mimeType + "   inputData, mediaCodec can not be null. or CODEC_STATE: " + state);
        }
    }


    /**
     * Loops until exactly one output buffer is obtained (or running drops), passes it on, and
     * returns, so callers call it repeatedly. Format-changed and try-again results keep the loop
     * going. Returns true only once end of stream was seen, by which time the codec has been
     * stopped and released.
     */
    public boolean drainOutput(FrameCounter counter, boolean isVideo) {
        ByteBuffer bytes;
        boolean eos = false;
        if (codec != null && state == stateStarted) {
            while (running) {
                int out = codec.dequeueOutputBuffer(bufferInfo, timeoutUs);
                if (out >= 0) {
                    bytes = codec.getOutputBuffer(out);
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        eos = true;
                    } else {
                        eos = false;
                    }

                    // The whole flags value is compared, so a buffer is withheld only when its
                    // flags equal BUFFER_FLAG_CODEC_CONFIG and nothing else.
                    if (callback != null && bufferInfo.flags != MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                        callback.onSampleData(bytes, bufferInfo, eos);
                    }
                    Log.i(tag, "==mimeType: " + mimeType + " outputData ,  buffer size: " + bufferInfo.size + " flag:"+bufferInfo.flags+"  pts:"+bufferInfo.presentationTimeUs);
                    // Released only after the callback, so the ByteBuffer given to onSampleData is
                    // valid just for that call.
                    codec.releaseOutputBuffer(out, false);
                    // Stored in the shared field so the check after the loop sees it, and so other
                    // threads can read it.
                    endOfStream = eos;
                    if(eos){
                        Log.e(tag, "mimeType: " + mimeType + "   EndOfStream.");
                    }
                    break;
                } else if (out == -1) { //当等于-1的时候说明没有可用的buffer
                    Log.i(tag, "mimeType: " + mimeType + " outputData , MediaCodec.INFO_TRY_AGAIN_LATER ");
                    // Each timeout bumps the counter for the requested kind; with 10 ms waits, a
                    // count of 50 means about half a second without output.
                    if (isVideo) {
                        counter.videoCount++;
                    } else {
                        counter.audioCount++;
                    }
                } else if (out == -2) { //当等于-2的时候说明输出格式发生了变化
                    Log.i(tag, "mimeType: " + mimeType + " outputData , MediaCodec.INFO_OUTPUT_FORMAT_CHANGED");
                    if (callback != null) {
                        // The format is read right after the codec reports the change, so the
                        // callback gets the format that applies to the buffers that follow.
                        callback.onFormatChanged(codec.getOutputFormat());
                    }
                } else if (out == -3) {
                    Log.i(tag, "mimeType: " + mimeType + "  outputData , MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED");
                } else {
                    Log.e(tag, "mimeType: " + mimeType + "  outputData , error outputIndex: " + out);
                }
            }
        } else {
            Log.e(tag, mimeType + " outputData, mediaCodec can not be null. or CODEC_STATE: " + state);
            return false;
        }


        // stopAndRelease moves the encoder to released, so later calls on this instance only log
        // until configure3 runs again.
        if (endOfStream) {
            stopAndRelease();
            running = false;
        }
        return endOfStream;
    }


    /**
     * MediaCodec.signalEndOfInputStream applies to surface input; byte input ends through a length
     * of 0 or less instead.
     */
    public void signalEndOfStream() {
        synchronized (lock) {
            if (null != codec && state == stateStarted) {
                codec.signalEndOfInputStream();
                Log.i(tag, "mimeType: " + mimeType + "  sendStreamEof ");
            } else {
                Log.e(tag, "mimeType: " + mimeType + "   sendStreamEof , mediaCodec can not be null. or CODEC_STATE: " + state);
            }
        }
    }

    public void start() {
        if (null != codec && state == stateInitialized) {
            codec.start();
            state = stateStarted;
        } else {
            Log.e(tag, "mimeType:  " + mimeType + "  encoder startCodec , mediaCodec can not be null. or CODEC_STATE: " + state);
        }
    }

    /**
     * Acts only from started, so a codec that was configured but never started is not released
     * here.
     */
    public final void stopAndRelease() {
        if (null != codec && state == stateStarted) {
            codec.stop();
            codec.release();
            codec = null;
            state = stateReleased;
            Log.i(tag, "mimeType: " + mimeType + "  stop  and  release.");
        } else {
            Log.e(tag, "mimeType: " + mimeType + "  stopAndReleaseCodec , mediaCodec can not be null. or CODEC_STATE: " + state);
        }
    }

}
