/*
 * Video decoder that, when configured without a format, builds a default one from the mime type.
 * It forwards each decoded output chunk, with its timestamp and flags, to the listener on the
 * callback thread.
 */
package app.decoder;

import android.media.MediaCodec;

import java.io.IOException;

import app.codec.DecoderFactory;
import app.codec3.MediaCodecSpec;
import app.codec3.VideoCodec;

public class CodecDecoder extends VideoCodec<CodecDecoder, MediaCodecSpec> {


    @Override
    public CodecDecoder configure() throws IOException {
        if (format != null) {
            super.configure();
            return asSelf();
        }

        String mimeType = this.mimeType;
        // configure fails fast when neither a format nor a mime type has been set.
        if (mimeType == null) {
            throw new IllegalArgumentException("call setVideoType first");
        }

        format = DecoderFactory.createDefaultFormat(mimeType);
        return super.configure();
    }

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
    public CodecDecoder asSelf() {
        return this;
    }
}
