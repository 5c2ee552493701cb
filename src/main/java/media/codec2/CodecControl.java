/*
 * Declares the fluent setup calls a codec wrapper adds to the CodecState lifecycle; T is the
 * implementing type, so each setter returns it for chaining, and X is the listener type.
 */
package media.codec2;

import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import recorder.listener.RecorderListener;

public interface CodecControl<T extends CodecControl<T, X>, X extends RecorderListener>
    extends CodecState<T> {

  /**
   * MediaCodec is a decoder.
   */
  int TYPE_DECODER = 0;

  /**
   * MediaCodec is an encoder.
   */
  int TYPE_ENCODER = 1;

  @IntDef({TYPE_DECODER, TYPE_ENCODER})
  @Retention(RetentionPolicy.SOURCE)
  @interface CodecTypeDef {
  }

  /**
   * Returns TYPE_DECODER or TYPE_ENCODER; CodecBase reads it in prepare.
   */
  @CodecTypeDef int getCodecType();

  T setListener(X listener);

  T setName(String name);

  T setParameters(@Nullable Bundle params);

  T setAsync(boolean async);

  T setPostToHandler(boolean postToHandler);

  T configure() throws IOException;

}
