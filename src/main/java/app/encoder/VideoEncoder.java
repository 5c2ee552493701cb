/*
 * Video encoder with fluent settings for size, frame rate, key-frame interval and rate mode, which
 * builds the MediaFormat and rewrites output timestamps. createFormat derives frameDurationUs,
 * onOutputFormatChanged seeds lastPresentationTimeUs through currentTimeUs, and each output buffer
 * then gets a timestamp from adjustTimestamp before the base class copies and forwards it. In
 * DEPEND_DECODER mode the codec's own timestamps pass through unchanged.
 */
package app.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import camera.encoder.FileSource;
import camera.encoder.VideoOptions;

import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderInputType;
import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderRateType;

import video.VideoLog;

public abstract class VideoEncoder<T extends VideoEncoder<T, X>, X extends EncodedDataListener>
        extends BaseVideoEncoder<T, X> implements VideoOptions<T> {
    public int width = 1920;
    public int height = 1080;
    public int frameRate = 24;
    public int bitRate = 16000000;
    public int iFrameInterval = 1;//关键帧间隔1s
    public VideoEncoderRateType rateType = VideoEncoderRateType.VARIABLE_TYPE;

    /**
     * Set by createFormat from frameRate; FIXED_TYPE timestamps step by this amount.
     */
    public long frameDurationUs;
    public long startTimeUs;
    /**
     * Timestamp given to the previous output buffer; FIXED_TYPE builds each new one from it.
     */
    public long lastPresentationTimeUs = -1;

    /**
     * In FIXED_TYPE returns 0 and leaves startTimeUs alone, so timestamps count from zero;
     * otherwise it stores the current monotonic time in microseconds as the new base.
     */
    public final long currentTimeUs() {
        if (rateType == VideoEncoderRateType.FIXED_TYPE) {
            return 0L;
        }
        startTimeUs = System.nanoTime() / 1000;
        return startTimeUs;
    }

    @Override
    public T setVideoData(@NonNull byte[] videoData) {

        return (T) self();
    }

    @Override
    public T setFileSource(FileSource mFileSource) {

        return (T) self();
    }

    @Override
    public T setInputType(VideoEncoderInputType type) {

        return (T) self();
    }

    @Override
    public T setVideoWidth(int videoWidth) {
        if (videoWidth <= 0) {

            return (T) self();
        }
        this.width = videoWidth;
        return (T) self();
    }

    @Override
    public T setFrameRate(int frameRate) {
        if (frameRate <= 0) {
            return (T) self();
        }
        this.frameRate = frameRate;
        return (T) self();
    }

    @Override
    public T setKeyFrameInterval(int keyFrameInterval) {
        if (keyFrameInterval <= 0) {
            return (T) self();
        }
        this.iFrameInterval = keyFrameInterval;
        return (T) self();
    }


    @Override
    public T setRateType(VideoEncoderRateType rateType) {
        this.rateType = rateType;
        return (T) self();
    }

    @Override
    public T setVideoSize(int width, int height) {
        // Both sides are rounded down to a multiple of 4, e.g. 1918x1081 becomes 1916x1080; the
        // call is ignored unless both are positive.
        if (width > 0 && height > 0) {
            this.width = width / 4 * 4;
            this.height = height / 4 * 4;
        }
        return (T) self();
    }

    @Override
    public T setVideoHeight(int videoHeight) {
        return (T) self();
    }

    @Override
    public void onOutputFormatChanged(@NonNull MediaFormat format) {
        lastPresentationTimeUs = currentTimeUs();
    }

    @Override
    public boolean onOutputBufferAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) throws Exception {
        if (rateType == VideoEncoderRateType.DEPEND_DECODER) {
            return super.onOutputBufferAvailable(codec, index, info);
        }
        // Writes the new timestamp into the codec's BufferInfo before the base class copies it.
        // Example with FIXED_TYPE at 24 fps: onOutputFormatChanged sets last to 0, so buffers get
        // 41666, 83332, and so on.
        lastPresentationTimeUs = info.presentationTimeUs = adjustTimestamp(lastPresentationTimeUs);
        return super.onOutputBufferAvailable(codec, index, info);
    }

    @Nullable
    @Override
    public Surface getInputSurface() {
        return null;
    }

    @Override
    public T setAsyncMode(boolean asyncMode) {
        if (asyncMode) {
            VideoLog.warn("VideoGLEncoder not support asyncMode,use syncMode");
        }
        return (T) self();
    }

    /**
     * Variable mode ignores the argument and returns elapsed microseconds since startTimeUs, the
     * base stored by the last currentTimeUs call.
     */
    public final long adjustTimestamp(long lastPresentationTimeUs) {
        // 恒定帧率
        if (rateType == VideoEncoderRateType.FIXED_TYPE) {
            return lastPresentationTimeUs + frameDurationUs;
        }
        // 可变帧率
        return System.nanoTime() / 1000 - startTimeUs;
    }

    public MediaFormat createDefaultFormat() {
        return createFormat(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
    }

    public MediaFormat createFormat(int colorFormat) {
        MediaFormat format = MediaFormat.createVideoFormat(
                mime, width, height);

        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);

        // Profile and level are fixed to AVC Baseline 1.3 regardless of mime, size or bit rate.
        format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
        format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel13);

        try {
            // From API 24 the interval is set as a float of 0.5 seconds and iFrameInterval is not
            // used; earlier versions take the integer field, which the catch also falls back to.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                format.setFloat(MediaFormat.KEY_I_FRAME_INTERVAL, 0.5f);
            } else {
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
            }
        } catch (Exception e) {
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        }
        // Integer division: 1000000 / 24 gives 41666, dropping the fraction; frameRate stays
        // positive because setFrameRate ignores values of 0 or below.
        frameDurationUs = (1000 * 1000) / frameRate;
        return format;
    }
}
