/*
 * Audio codec on BaseCodec with no surface. Each output buffer goes, as a copy, to a FrameConsumer
 * through post, and as is to an AudioProcessor that open creates and release closes.
 */
package media.codec3;

import android.media.MediaCodec;

import media.AudioProcessor;
import media.codec2.FrameConsumer;

import java.io.IOException;
import java.util.Arrays;

public class AudioCodec extends codec.BaseCodec<AudioCodec, codec.CodecListener> {
    public AudioProcessor encoder;
    public FrameConsumer callback;

    public AudioCodec() {
        setMimePrefix("audio/");
    }

    public AudioCodec setCallback(FrameConsumer callback) {
        this.callback = callback;
        return this.self();
    }

    @Override
    public void onOutputData(MediaCodec.BufferInfo info, byte[] array) {
        if (callback != null) {
            // Copied because the posted consumer runs later, while array also goes to the
            // processor at once.
            byte[] outData = Arrays.copyOf(array, array.length);
            post(() -> {
                callback.onFrame(outData, info.presentationTimeUs, outData.length);
            });
        }
        AudioProcessor processor = encoder;
        if (processor != null) {
            processor.encode(array, array.length);
        }
    }

    @Override
    public AudioCodec open() throws IOException {
        setSurface(null, false);//解码器没有surface
        setNeedRender(false);
        // super.open runs first, so if it throws IOException no processor is ever created.
        super.open();
        (encoder = new AudioProcessor(0)).init(config);
        return self();
    }

    @Override
    public AudioCodec self() {
        return this;
    }

    @Override
    public void release() {
        super.release();
        AudioProcessor processor = encoder;
        if (processor != null) {
            // Nulled so that a later release or onOutputData skips the closed processor.
            processor.close();
            encoder = null;
        }
    }
}
