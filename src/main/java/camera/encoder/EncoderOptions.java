/*
 * Fluent, self-typed settings for audio encoding, where each setter returns T so calls on one
 * builder can be chained.
 */
package camera.encoder;

import androidx.annotation.NonNull;

import options.BaseOptions;

public interface EncoderOptions<T extends EncoderOptions<T>> extends BaseOptions<T> {

    T setAudioData(@NonNull byte[] audioBytes);

    T setAudioChannels(int channelCount);

    T setAudioBitrate(int bitrate);

    T setAudioSampleRate(int sampleRate);
}
