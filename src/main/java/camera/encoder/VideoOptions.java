/*
 * Fluent, self-typed video encoder settings, where each setter returns T for chaining: size, frame
 * data, key-frame interval, frame rate, rate and input types, and the file source.
 */
package camera.encoder;

import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderInputType;
import com.dorratec.zymediacodec.codecbase.mediarecod.VideoEncoderRateType;

import options.BaseOptions;

public interface VideoOptions<T extends VideoOptions<T>> extends BaseOptions<T> {
	
	T setVideoWidth(int videoWidth);
	
	T setVideoHeight(int videoHeight);

	T setVideoSize(int videoWidth, int videoHeight);

	T setVideoData(@NonNull byte[] videoBytes);
	
	T setKeyFrameInterval(int keyFrameInterval);
	
	T setFrameRate(int frameRate);
	
	T setRateType(VideoEncoderRateType rateType);
	
	T setInputType(VideoEncoderInputType inputType);
	
	T setType(int type);
	
	/**
	 * May return null, so callers must check it before using the surface.
	 */
	@Nullable
	Surface getInputSurface();

	T setFileSource(FileSource fileSource);
}
