/*
 * Encodes video from raw frames that callers push as byte arrays rather than through a surface.
 * setProfile stores a color format, configure builds the codec format from it, and each input
 * callback moves one queued frame into a codec buffer stamped with the current monotonic time.
 * Frames are therefore timed by when the codec accepts them, not by when they were captured.
 */
package encoder;

import android.media.MediaCodec;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.encoder2.OutputCallback;
import app.encoder2.VideoEncoder;
import app.recording.EncoderConfig;

public class BufferEncoder extends VideoEncoder<BufferEncoder, OutputCallback> implements EncoderConfig<BufferEncoder> {

    /**
     * Shared between the thread that offers frames and the codec loop that polls them; order is
     * first in, first out.
     */
    public final ConcurrentLinkedQueue<byte[]> pendingFrames = new ConcurrentLinkedQueue<>();
    public int colorFormat;
    @RequiresApi(value = Build.VERSION_CODES.M)
    public static final int FORMAT_FALLBACK = 2135042184;
    @RequiresApi(value = Build.VERSION_CODES.M)
    public static final int FORMAT_LEGACY = 2135181448;
    public static final int FORMAT_PRIMARY = 2135033992;

    @Override
    public BufferEncoder configure() throws IOException {
        // The color format must be set through setProfile before this call, because the format is
        // built from it here.
        format = createFormat(colorFormat);
        return super.configure();
    }

    @Override
    public BufferEncoder setCodecConfig(@NonNull byte[] data) {
        if (data == null) {
            return self();
        }
        pendingFrames.offer(data);
        return self();
    }

    @Override
    public BufferEncoder setProfile(int profile) {
        colorFormat = profile;
        return self();
    }

    @Override
    public boolean onInputAvailable(@NonNull MediaCodec mediaCodec, int index) throws Exception {
        // The index argument is ignored and a buffer is dequeued directly, waiting at most 1000 µs
        // and skipping the step if none is free.
        int bufferIndex = codec.dequeueInputBuffer(1000L);
        if (bufferIndex >= 0) {
            final ByteBuffer inputBuffer = codec.getInputBuffer(bufferIndex);
            final byte[] data = pendingFrames.poll();
            // An empty queue still sends a zero-length buffer so the dequeued slot is not held.
            final int length = data == null ? 0 : data.length;
            if (inputBuffer != null && length > 0) {
                inputBuffer.put(data);
            }
            // System.nanoTime() / 1000 turns the monotonic clock into the microseconds the codec
            // expects.
            codec.queueInputBuffer(bufferIndex, 0, length, System.nanoTime() / 1000, 0);
        }
        return false;
    }


    @Override
    public BufferEncoder self() {
        return this;
    }
}
