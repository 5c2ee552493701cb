/*
 * Chainable encoder settings for bit rate, quality, sample rate and extra data; each setter
 * returns T so that calls can be strung together.
 */
package encode;

import androidx.annotation.NonNull;

import codec.Builder;

public interface EncoderSettings<T extends EncoderSettings<T>> extends Builder<T> {

    T setBitRate(int bitRate);

    T setQuality(int limitSmallerSize);

    T setSampleRate(int sampleRate);

    T setExtraData(@NonNull byte[] extraData);
}
