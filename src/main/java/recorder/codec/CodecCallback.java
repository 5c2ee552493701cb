package recorder.codec;

/**
 * Receives the frames that a codec hands out, with their presentation time (µs) and
 * MediaCodec.BufferInfo flags.
 */
public interface CodecCallback {
    void onFrame(byte[] data, long presentationTimeUs, int flags);
}
