/*
 * Configurable video encoder that builds an AVC-profiled MediaFormat from fields set by its fluent
 * setters, then rewrites output timestamps before passing frames to the base class. Setters ignore
 * non-positive values and keep the defaults of 1920x1080, 24 fps and 16 Mbps. Timestamps depend on
 * rateType: FIXED_TYPE steps by one frame interval, DEPEND_DECODER keeps the codec's own value,
 * and any other type uses wall-clock time elapsed since the last format change. createFormat sets
 * frameIntervalUs, so it must run before any output arrives.
 */
package app.encoder2;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media2.AppLogger;
import app.recording.EncoderConfig;
import app.recording.VideoSource;

import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderInputType;
import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderRateType;

public abstract class VideoEncoder<T extends VideoEncoder<T, X>, X extends OutputCallback> extends BaseVideoEncoder<T,X> implements EncoderConfig<T> {
    public int width = 1920;
    public int height = 1080;
    public int frameRate = 24;
    public int bitRate = 16000000; // 16 Mbps
    public int iFrameInterval = 1;// 1s
    public VideoEncoderRateType rateType = VideoEncoderRateType.VARIABLE_TYPE;

    /**
     * Timing state shared by onFormatChanged, onOutputAvailable and computeTimestampUs. baseTimeUs
     * is the wall-clock origin, lastPresentationTimeUs is the previous stamp (-1 until the first
     * format change), and frameIntervalUs is the step used in FIXED_TYPE mode.
     */
    public long baseTimeUs;
    public long lastPresentationTimeUs = -1;
    public long frameIntervalUs;

    public MediaFormat createFormat(int colorFormat){
        MediaFormat format = MediaFormat.createVideoFormat(name, width, height);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline);
        format.setInteger(MediaFormat.KEY_LEVEL, MediaCodecInfo.CodecProfileLevel.AVCLevel13);
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                // From API 24 the key takes a float and a fixed 0.5 s interval is used, so
                // iFrameInterval only applies on older releases or when setting the float throws.
                format.setFloat(MediaFormat.KEY_I_FRAME_INTERVAL, 0.5f);
            } else {
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
            }
        } catch (Exception e) {

            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        }
        // Integer division: at 24 fps the step is 1000000 / 24 = 41666 µs.
        frameIntervalUs = 1000000 / frameRate;
        return format;
    }

    /**
     * In FIXED_TYPE mode the origin is left alone and 0 is returned, so stamps restart from 0.
     * Otherwise the current monotonic time in microseconds becomes the new origin.
     */
    public final long updateBaseTime(){
        if (rateType == VideoEncoderRateType.FIXED_TYPE){
            return 0;
        }
        baseTimeUs = System.nanoTime() / 1000;
        return baseTimeUs;
    }

    @Override
    public void onFormatChanged(@NonNull MediaFormat format) {
        lastPresentationTimeUs = updateBaseTime();
    }

    @SuppressLint("WrongConstant")
    public MediaFormat createDefaultFormat() {
        return createFormat(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
    }

    @Override
    public T setBitrate(int bitrate) {
        if (bitrate <=0 ){
            return self();
        }
        this.bitRate = bitrate;
        return self();
    }

    @Override
    public T setProfile(int profile) {
        return self();
    }

    @Override
    public T setFps(int fps) {
        if (fps <=0 ){
            return self();
        }
        this.frameRate = fps;
        return self();
    }

    @Override
    public T setGopSize(int gopSize) {
        if (gopSize <=0 ){
            return self();
        }
        this.iFrameInterval = gopSize;
        return self();
    }

    @Override
    public T setRateType(VideoEncoderRateType rateType) {
        this.rateType = rateType;
        return self();
    }

    @Override
    public T setResolution(int width, int height) {
        if (width <=0 || height <= 0){
            return self();
        }
        // Both sides are rounded down to a multiple of 4, so 1922x1083 becomes 1920x1080.
        this.width = width / 4 * 4;
        this.height = height / 4 * 4;
        return self();
    }

    @Override
    public T setVideoSource(VideoSource videoSource) {
        //mustn't support
        return self();
    }

    @Override
    public T setCodecConfig(@NonNull byte[] csd) {
        //mustn't support
        return self();
    }

    @Override
    public T setInputType(VideoEncoderInputType inputType) {
        //mustn't support
        return self();
    }

    @Nullable
    @Override
    public Surface getPreviewSurface() {
        return null;
    }

    @Override
    public boolean onOutputAvailable(@NonNull MediaCodec codec, int index, @NonNull MediaCodec.BufferInfo info) throws Exception {
        if (rateType == VideoEncoderRateType.DEPEND_DECODER){
            return super.onOutputAvailable(codec, index, info);
        }

        // This stamp replaces the codec's own presentation time before the base class copies it
        // into the delivered BufferInfo.
        lastPresentationTimeUs = computeTimestampUs(lastPresentationTimeUs);
        info.presentationTimeUs = lastPresentationTimeUs;

        return super.onOutputAvailable(codec, index, info);
    }

    @Override
    public T setAsync(boolean async) {
        if (async){
            AppLogger.info("VideoGLEncoder not support asyncMode,use syncMode");
        }
        return self();
    }

    public final long computeTimestampUs(long inputTimestampUs){
        // Example in FIXED_TYPE at 24 fps: once a format change has set the last stamp to 0,
        // frames get 41666, 83332 and 124998 µs. If no format change has run yet, the sequence
        // starts from -1 instead.
        if (rateType == VideoEncoderRateType.FIXED_TYPE){
            return inputTimestampUs + frameIntervalUs;
        }
        return System.nanoTime() / 1000 - baseTimeUs;
    }
}
