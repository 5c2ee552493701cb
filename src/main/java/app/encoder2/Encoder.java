package app.encoder2;

import androidx.annotation.NonNull;

import media.codec2.CodecControl;
import recorder.listener.RecorderListener;

/**
 * Self-typed so that chained setters return the concrete encoder type.
 */
public interface Encoder<T extends Encoder<T,X> , X extends RecorderListener>  extends CodecControl<T,X> {
    /**
     *
     * @param videoType video type, mapped to a MIME type by {@link app.media2.CodecConfig}
     * @return T
     */
    @NonNull
    T setLevel(int videoType);
}
