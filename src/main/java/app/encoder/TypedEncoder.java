/*
 * Encoder contract that adds a chainable setType returning the concrete encoder type T.
 */
package app.encoder;

import androidx.annotation.NonNull;

import media.events.MediaListener;

import encoding.Encoder;

public interface TypedEncoder<T extends TypedEncoder<T, X>, X extends MediaListener> extends Encoder<T, X> {
    @NonNull
    T setType(int videoType);
}
