/*
 * Fluent, self-typed recording settings that join the video and audio encoder options with output,
 * source, pause, mute and status-listener controls; isRecording is the only query it adds.
 */
package camera.encoder;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.annotation.NonNull;

import app.encoder.EncodedDataListener;

import java.io.FileDescriptor;

import options.BaseOptions;

public interface MediaOptions<T extends MediaOptions<T>>
		extends VideoOptions<T>, EncoderOptions<T>, BaseOptions<T> {

	T setStatusListener(StatusListener listener);
	
	T setAudioEnabled(boolean enabled);
	
	T setMuted(boolean muted);
	
	T setOutputPath(@NonNull String path);
	
	/**
	 * Annotated for API level 26 (Android O) and above.
	 */
	@TargetApi(Build.VERSION_CODES.O)
	T setOutputFileDescriptor(@NonNull FileDescriptor fileDescriptor);
	
	T setVideoSource(EncodedDataListener videoSource);
	
	T setAudioSource(EncodedDataListener audioSource);
	
	T setPaused(boolean paused);
	
	boolean isRecording();
}
