/*
 * Fluent setters for frame rate, frame size and a key byte array, each returning T for chaining.
 */
package app.recording;

import androidx.annotation.NonNull;

import media.codec2.CodecState;

public interface EncoderOptions<T extends EncoderOptions<T>> extends CodecState<T> {

    T setFrameRate(int frameRate);

    T setWidth(int width);

    T setHeight(int height);

    T setKey(@NonNull byte[] key);

}
