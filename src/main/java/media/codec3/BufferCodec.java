/*
 * Codec with no surface whose output buffers are posted, with the array and its full length, to a
 * listener that is both a CodecListener and a FrameConsumer.
 */
package media.codec3;

import android.media.MediaCodec;

import media.codec2.FrameConsumer;

public class BufferCodec extends codec.BaseCodec<BufferCodec, BufferCodec.CodecOptions> {

    public interface CodecOptions extends codec.CodecListener, FrameConsumer {}

    @Override
    public BufferCodec self() {
        return this;
    }

    @Override
    public BufferCodec prepare() {
        setSurface(null, false);
        return super.prepare();
    }

    @Override
    public void onOutputData(MediaCodec.BufferInfo info, byte[] array) {
        // With no listener set, output buffers are dropped.
        if (listener != null) {
            post(() -> {
                listener.onFrame(array, info.presentationTimeUs, array.length);
            });
        }
    }
}
