/*
 * Listener that receives each encoded frame, already copied out of the codec, with its buffer
 * info.
 */
package app.encoder2;

import android.media.MediaCodec;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

import recorder.listener.RecorderListener;

public interface OutputCallback  extends RecorderListener {
    void onEncodedFrame(@NonNull ByteBuffer buffer, @NonNull MediaCodec.BufferInfo info);
}
