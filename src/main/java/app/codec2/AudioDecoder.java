/*
 * Decodes audio through AbstractMediaPlayer and sends each decoded buffer two ways: raw into a
 * FrameQueue, and as a copy to an optional frame sink via runCallback. prepareCodec opens the
 * queue and release closes it.
 */
package app.codec2;

import android.media.MediaCodec;

import app.codec.FrameQueue;
import app.media4.AbstractMediaPlayer;
import app.media4.FrameListener;

import app.output.CodecCallback;

import java.io.IOException;
import java.util.Arrays;

public class AudioDecoder extends AbstractMediaPlayer<AudioDecoder, FrameListener> {
    public FrameQueue aacWriter;
    public CodecCallback frameSink;

    public AudioDecoder() {
        setMimePrefix("audio/");
    }

    @Override
    public AudioDecoder prepareCodec() throws IOException {
        // Clears any surface and turns looping off before the base preparation runs.
        setSurface(null, false);
        setLooping(false);
        super.prepareCodec();
        // Opened only after the base preparation returns, using mediaFormat as it stands then.
        aacWriter = new FrameQueue();
        aacWriter.open(mediaFormat);
        return self();
    }

    @Override
    public AudioDecoder self() {
        return this;
    }

    public AudioDecoder setFrameSink(CodecCallback frameSink) {
        this.frameSink = frameSink;
        return self();
    }

    @Override
    public void release() {
        super.release();
        // Guarded and nulled, so a release before prepareCodec or a second release skips the
        // queue.
        if (aacWriter != null) {
            aacWriter.close();
            aacWriter = null;
        }
    }

    /**
     * 解码完成的回调
     *
     * @param info 解码信息.
     * @param data 解码后的数据
     */
    @Override
    public void onBufferDecoded(MediaCodec.BufferInfo info, byte[] data) {
        if (frameSink != null) {
            // The sink runs later through runCallback, so it gets its own copy of the bytes.
            byte[] bytes = Arrays.copyOf(data, data.length);
            runCallback(() -> dispatchFrame(bytes, info));
        }
        if (aacWriter != null) {
            aacWriter.write(data, data.length);
        }
    }

    private void dispatchFrame(byte[] data, MediaCodec.BufferInfo info) {
        frameSink.onFrame(data, info.presentationTimeUs, info.flags);
    }
}
