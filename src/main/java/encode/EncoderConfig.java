/*
 * Fluent encoder configuration contract. Every setter returns the self-bound type T so that calls
 * can be chained. It merges video options and encoder settings with output, data source, audio,
 * mute and looping choices, and isValid reports whether the configuration is ready.
 */
package encode;

import android.annotation.TargetApi;

import androidx.annotation.NonNull;

import java.io.FileDescriptor;

import codec.Builder;

public interface EncoderConfig<T extends EncoderConfig<T>> extends VideoEncoderOptions<T>, EncoderSettings<T>, Builder<T> {

    T setAudioEnabled(boolean audioEnabled);

    T setListener(EncoderListener listener);

    boolean isValid();

    T setOutputPath(@NonNull String outputPath);

    T setDataSource(source.DataSource dataSource);

    T setMuted(boolean videoOnly);

    /**
     * Marked as needing API level 26 or above.
     */
    @TargetApi(26)
    T setOutputFileDescriptor(@NonNull FileDescriptor fileDescriptor);

    T setAudioSource(source.DataSource audioSource);

    T setLooping(boolean looping);
}
