/*
 * Forwards each decoded output chunk, with its presentation time and flags, to the listener on the
 * callback thread; with no listener the output is dropped.
 */
package app.decoder;

import android.media.MediaCodec;

import app.codec3.AacDecoder;
import app.codec3.MediaCodecSpec;

public class BufferDecoder extends AacDecoder<BufferDecoder, MediaCodecSpec> {

    @Override
    public void onOutputBytes(final MediaCodec.BufferInfo info, byte[] byteData) {
        if (listener != null) {
            runOnCallbackThread(() -> deliverFrame(byteData, info));
        }
    }

    private void deliverFrame(byte[] frameData, MediaCodec.BufferInfo info) {
        listener.onFrame(frameData, info.presentationTimeUs, info.flags);
    }

    @Override
    public BufferDecoder self() {
        return this;
    }
}
