/*
 * Chainable video encoder options covering frame size, stride, frame rate, key-frame interval,
 * input and rate-control types, header data and the source; each setter returns T.
 */
package encode;

import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderInputType;
import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderRateType;

import codec.Builder;

public interface VideoEncoderOptions<T extends VideoEncoderOptions<T>> extends Builder<T> {

    T setWidth(int width);

    T setSize(int width, int height);

    T setHeaderData(@NonNull byte[] extraData);

    T setInputType(VideoEncoderInputType inputType);

    T setHeight(int height);

    T setStride(int stride);

    /**
     * getInputSurface is the only query in the interface. It is nullable by contract, so callers
     * must check it before rendering into it.
     */
    @Nullable
    Surface getInputSurface();

    T setRateType(VideoEncoderRateType rateType);

    T setFrameRate(int frameRate);

    T setSource(MediaSource source);

    T setKeyFrameInterval(int keyFrameInterval);
}
