/*
 * Decoder that fills each input slot with only the newest queued chunk. Each output chunk is
 * forwarded to an optional CodecCallback and also appended to chunkBuffer. chunkBuffer is
 * configured from the format that the base prepare leaves behind, and release clears it after the
 * base release.
 */
package app.decoder;

import android.media.MediaCodec;

import androidx.annotation.NonNull;

import app.codec.FrameQueue;
import recorder.codec.CodecCallback;
import app.codec3.AacDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class BufferedDecoder extends AacDecoder<BufferedDecoder, recorder.listener.RecorderListener> {

    public final FrameQueue chunkBuffer = new FrameQueue();
    public CodecCallback codecCallback;


    @Override
    public BufferedDecoder prepare() throws IOException {
        super.prepare();
        chunkBuffer.configure(mediaFormat);
        return self();
    }


    public BufferedDecoder setCodecCallback(CodecCallback codecCallback) {
        this.codecCallback = codecCallback;
        return self();
    }

    @Override
    public boolean onInputAvailable(@NonNull MediaCodec codec, int index) throws Exception {
        // Drains the whole queue and keeps only the last non-null chunk, so when three chunks are
        // waiting, the first two are discarded.
        byte[] rawBytes = pollInput();
        // keep only the most recent non-null chunk
        while (!inputQueue.isEmpty()) {
            byte[] buf = pollInput();
            if (buf != null) {
                rawBytes = buf;
            }
        }
        int size = rawBytes == null ? 0 : rawBytes.length;
        // With a valid slot index the slot is always queued, with size 0 when nothing was waiting.
        // With a negative index, a slot is dequeued with a 1000 µs timeout only when there is
        // data, and the method returns false if no slot is free.
        if (index >= 0) {
            ByteBuffer buffer = codec.getInputBuffer(index);
            if (buffer != null && size > 0) {
                buffer.put(rawBytes);
            }
            // The timestamp is the current System.nanoTime converted to microseconds, not a
            // position in the media.
            codec.queueInputBuffer(index, 0, size, System.nanoTime() / 1000, 0);
        } else if (size != 0) {
            index = codec.dequeueInputBuffer(1000L);
            if (index < 0) return false;
            ByteBuffer buffer = codec.getInputBuffer(index);
            if (buffer != null) {
                buffer.put(rawBytes);
            }
            codec.queueInputBuffer(index, 0, size, System.nanoTime() / 1000, 0);
        }
        return false;
    }


    @Override
    public void release() {
        super.release();
        chunkBuffer.clear();
    }

    @Override
    public void onOutputBytes(final MediaCodec.BufferInfo info, byte[] byteData) {
        if (codecCallback != null) {
            // The callback gets its own copy because delivery happens later on the callback
            // thread, while byteData also goes on to chunkBuffer.
            final byte[] copyData = Arrays.copyOf(byteData, byteData.length);
            runOnCallbackThread(() -> deliverFrame(copyData, info));
        }
        chunkBuffer.append(byteData, byteData.length);
    }


    private void deliverFrame(byte[] frameData, MediaCodec.BufferInfo info) {
        codecCallback.onFrame(frameData, info.presentationTimeUs, info.flags);
    }

    @Override
    public BufferedDecoder self() {
        return this;
    }
}
