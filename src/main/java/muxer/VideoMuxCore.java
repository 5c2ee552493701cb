/*
 * Runs an H.264 encoder fed through its input Surface and passes encoded buffers to a
 * VideoListener. configureEncoder builds the encoder and surface, startCodec starts it, and each
 * drain() call pulls at most one output buffer. finishEncoding signals end of input, drains to the
 * end-of-stream buffer, releases the encoder and reports onEndOfStream, while requestStop releases
 * the encoder at once instead.
 */
package muxer;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import androidx.annotation.Nullable;

import com.zy.gpunodeslib.ZYRecordSurface;

import java.io.IOException;
import java.nio.ByteBuffer;

import common.ThreadPools;
import app.util.LogUtil;

public class VideoMuxCore implements ZYRecordSurface.EncodeDrainListener {
    public static final String TAG = "VideoMuxCore";
    public static final String MIME_TYPE = "video/avc";
    public static final int TIMEOUT_US = 5000;
    public MediaCodec encoder;
    public Surface inputSurface;
    public boolean stopRequested;
    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public VideoListener listener;

    public interface VideoListener {
        void onVideoSample(ByteBuffer outputBuffer, MediaCodec.BufferInfo bufferInfo);

        void onFormatChanged2(MediaFormat format);

        void onError4(String msg, @Nullable Exception e);

        void onStopRequested();

        void onEndOfStream();
    }

    /**
     * Size comes from ThreadPools.videoWidth and videoHeight, at 8 fps and 16 Mbit/s, Baseline
     * profile at level 1.3, with one key frame per second. The input surface must be created after
     * configure and before start, and start happens later in startCodec.
     */
    public final void configureEncoder() throws IOException, IllegalStateException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, ThreadPools.videoWidth, ThreadPools.videoHeight);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 8);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 16_000_000);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
        format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel13);

        // 添加 I 帧间隔参数
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);


        encoder = MediaCodec.createEncoderByType(MIME_TYPE);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        inputSurface = encoder.createInputSurface();
    }

    /**
     * One dequeue per call with a 5 ms timeout; a timeout returns having done nothing.
     */
    public final void drainOutput() {
        if (encoder == null) return;

        try {
            int outIndex = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);

            if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // onStopRequested is raised before the format is passed on, and AVMuxer uses it to
                // let its audio loop begin.
                if (listener != null) listener.onStopRequested();
                if (listener != null)
                    listener.onFormatChanged2(encoder.getOutputFormat());
            }

            if (outIndex >= 0) {
                ByteBuffer outputBuffer = encoder.getOutputBuffer(outIndex);
                LogUtil.debug(TAG, "mEncoderBufferInfo.presentationTimeUs:" + bufferInfo.presentationTimeUs);
                if (listener != null) {
                    // Codec config data is zeroed so that it is never passed on as a sample.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        bufferInfo.size = 0;
                    }
                    if (bufferInfo.size != 0) {
                        listener.onVideoSample(outputBuffer, bufferInfo);
                    }
                }
                encoder.releaseOutputBuffer(outIndex, false);
            }
        } catch (Exception e) {
            // Any failure releases the encoder before the error is reported. A failure caused by
            // requestStop releasing the encoder from another thread is not reported.
            releaseEncoder();
            if (listener != null && !stopRequested)
                listener.onError4("error,encode video data error", e);
        }
    }

    public Surface getInputSurface() {
        return inputSurface;
    }

    public void startEncoder() {
        try {
            configureEncoder();
            stopRequested = false;
        } catch (IOException | IllegalStateException e) {
            if (listener != null) listener.onError4("error,video encoder init error", e);
        }
    }

    @Override
    public void drain() {
        // After a stop request, the next drain releases the encoder instead of dequeuing output.
        if (stopRequested) {
            releaseEncoder();
        } else {
            drainOutput();
        }
    }

    public final void initEncoder() throws IOException, IllegalStateException {
        configureEncoder();
    }

    /**
     * Runs on the caller's thread. bufferInfo.flags keep the last dequeued buffer's flags, so the
     * loop polls through timeouts until the end-of-stream buffer arrives; a drain failure nulls
     * the encoder and also ends the loop.
     */
    public void finishEncoding() {
        if (encoder != null) {
            try {
                encoder.signalEndOfInputStream();
                while (encoder != null
                        && (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
                    drainOutput();
                }
            } catch (Exception ignored) {
            }
        }
        // Pending output is drained up to end of stream before the encoder is released, so this
        // class delivers no output after this call.
        releaseEncoder();
        if (listener != null) listener.onEndOfStream();
    }

    /**
     * Releases on the caller's thread; the flag is set first, so a failure in a concurrent
     * drainOutput is not reported.
     */
    public void requestStop() {
        stopRequested = true;
        releaseEncoder();
    }

    /**
     * Synchronized so that a stop and a drain on different threads cannot both release the
     * encoder. A failing stop, as on an encoder that never started, is logged and release still
     * runs.
     */
    public final synchronized void releaseEncoder() {
        if (encoder != null) {
            try {
                encoder.stop();
            } catch (Exception ignored) {
                LogUtil.info(TAG, "encoder stop failure");
            }
            encoder.release();
            encoder = null;
        }
    }

    public void setListener(VideoListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when configuration failed and the encoder is null.
     */
    public void startCodec() throws MediaCodec.CodecException {
        if (encoder != null) encoder.start();
    }
}
