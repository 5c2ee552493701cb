/*
 * Encodes raw audio byte arrays through a MediaCodec, producing AAC unless name holds another MIME
 * type. Callers queue chunks with setKey, and each input callback copies one chunk into a codec
 * buffer and stamps it with a time derived from the bytes queued so far. The inherited video
 * setters carry audio settings: width sets the bit rate, height the sample rate and frame rate the
 * channel count. prepare reads these fields, so they must be set before it is called.
 */
package encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.encoder2.BaseVideoEncoder;
import app.encoder2.OutputCallback;
import app.recording.EncoderOptions;

public class AudioEncoder extends BaseVideoEncoder<AudioEncoder, OutputCallback> implements EncoderOptions<AudioEncoder> {
    public static final String MIME_AAC = "audio/mp4a-latm";
    public int sampleRate = 48000;
    public int channelCount = 2;
    public int bitRate = 256 * 1000;
    /**
     * Producers may offer chunks on another thread while the codec loop polls them, and chunks are
     * consumed first in, first out, one per input buffer.
     */
    public final ConcurrentLinkedQueue<byte[]> pendingFrames = new ConcurrentLinkedQueue<>();
    public int totalBytes = 0;
    public long presentationTimeUs = 0;
    public long bytesPerSecond;


    @Override
    public AudioEncoder prepare() {
        format = createAudioFormat();
        // With the defaults this is 48000 * 2 = 96000, since the * 8 / 8 leaves the product
        // unchanged.
        bytesPerSecond = sampleRate * channelCount * 8 / 8;
        return super.prepare();
    }

    @Override
    public AudioEncoder setWidth(int width) {
        if (width <= 0) return self();
        bitRate = width;
        return self();
    }

    @Override
    public AudioEncoder setFrameRate(int frameRate) {
        if (frameRate <= 0) return self();
        channelCount = frameRate;
        return self();
    }

    @Override
    public AudioEncoder setHeight(int height) {
        if (height <= 0) return self();
        sampleRate = height;
        return self();
    }

    @Override
    public boolean onInputAvailable(@NonNull MediaCodec mediaCodec, int index) throws Exception {
        // A non-negative index is a buffer already handed over; otherwise wait up to 1000 µs for
        // one, and do nothing if none frees up.
        int bufferIndex = index >= 0 ? index : mediaCodec.dequeueInputBuffer(1000L);
        if (bufferIndex >= 0) {
            final ByteBuffer inputBuffer = codec.getInputBuffer(bufferIndex);
            // When nothing is pending, a zero-length buffer is still queued so the dequeued slot
            // goes back to the codec.
            final byte[] data = pendingFrames.poll();
            final int length = data == null ? 0 : data.length;
            if (inputBuffer != null && length > 0) {
                inputBuffer.put(data);
            }
            totalBytes += length;
            // The buffer carries the time computed after the previous chunk, so the first chunk is
            // stamped 0.
            codec.queueInputBuffer(bufferIndex, 0, length, presentationTimeUs, 0);
            // Example with the defaults: after 192000 bytes, 1000000 * 96000 / 96000 = 1000000 µs,
            // so every 192000 bytes advance the clock by one second.
            presentationTimeUs = (long) (1000000.0 * (totalBytes / 2.0) / bytesPerSecond);
        }
        return false;
    }

    public final MediaFormat createAudioFormat() {
        final MediaFormat format = MediaFormat.createAudioFormat(TextUtils.isEmpty(name) ? MIME_AAC : name, sampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        return format;
    }

    @Override
    public AudioEncoder setKey(@NonNull byte[] data) {
        if(data  == null){
            return self();
        }
        // Each array becomes the whole content of one input buffer, and ByteBuffer.put throws if
        // it is larger than that buffer.
        pendingFrames.offer(data);
        return self();
    }

    @Override
    public AudioEncoder self() {
        return this;
    }
}
