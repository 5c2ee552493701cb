/*
 * Merges the encoder config and options setters into one fluent recording type. It adds output,
 * audio, listener, stabilisation, mirroring and source/target callbacks. isValid lets a caller
 * check the assembled settings.
 */
package app.recording;

import android.annotation.TargetApi;

import androidx.annotation.NonNull;

import java.io.FileDescriptor;

import media.codec2.CodecState;
import app.encoder.MediaEncoder.EncoderCallback;

public interface RecordOptions<T extends RecordOptions<T>> extends EncoderConfig<T>, EncoderOptions<T>, CodecState<T> {

    /**
     * Marked for API 26 and later; callers on older versions should use setOutputPath.
     */
    @TargetApi(26)
    T setOutputDescriptor(@NonNull FileDescriptor fileDescriptor);

    T setAudioEnabled(boolean enabled);

    boolean isValid();

    T setOutputPath(@NonNull String outputPath);

    T setListener(OutputCallback outputCallback);

    T setStabilized(boolean isStabilized);

    T setSource(EncoderCallback callback);

    T setTarget(EncoderCallback callback);

    T setMirrored(boolean isMirrored);
}
