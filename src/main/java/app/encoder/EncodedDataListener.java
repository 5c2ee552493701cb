/*
 * Receives each encoded video chunk with its BufferInfo; the buffer's readable range is exactly
 * that chunk.
 */
package app.encoder;

import android.media.MediaCodec;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

import media.events.MediaListener;

public interface EncodedDataListener  extends MediaListener {
    void onData(@NonNull ByteBuffer encodedData, @NonNull MediaCodec.BufferInfo info);
}
