package app.codec;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The decoded audio frames of a stream, in arrival order, with the format they were decoded to
 * (sample rate and channel count; 0 while unknown). Each appended frame is copied.
 */
public class FrameQueue {
    public final ConcurrentLinkedQueue<byte[]> frames = new ConcurrentLinkedQueue<>();
    public int sampleRate;
    public int channelCount;

    public void configure(@Nullable MediaFormat format) {
        sampleRate = format != null && format.containsKey(MediaFormat.KEY_SAMPLE_RATE)
                ? format.getInteger(MediaFormat.KEY_SAMPLE_RATE) : 0;
        channelCount = format != null && format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)
                ? format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) : 0;
    }

    public void append(byte[] data, int length) {
        if (data != null && length > 0) {
            frames.offer(Arrays.copyOf(data, Math.min(length, data.length)));
        }
    }

    public void clear() {
        frames.clear();
    }
}
