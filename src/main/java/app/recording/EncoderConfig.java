/*
 * Declares fluent setters for a video encoder's stream parameters. The self-bounded T makes each
 * setter return the concrete implementing type, so calls chain. getPreviewSurface is the only
 * getter and may return null.
 */
package app.recording;

import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderInputType;
import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderRateType;

import media.codec2.CodecState;

public interface EncoderConfig<T extends EncoderConfig<T>> extends CodecState<T> {

    @Nullable
    Surface getPreviewSurface();

    T setBitrate(int bitrate);

    T setResolution(int width, int height);

    T setCodecConfig(@NonNull byte[] codecConfig);

    T setVideoSource(VideoSource videoSource);

    T setInputType(VideoEncoderInputType videoEncoderInputType);

    T setProfile(int profileMain);

    T setLevel(int levelMain31);

    T setRateType(VideoEncoderRateType videoEncoderRateType);

    T setFps(int fps);

    T setGopSize(int gopSize);

}
