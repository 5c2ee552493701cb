package media.codec2;

/**
 * Single-method interface, so callers can pass a lambda per frame.
 */
@FunctionalInterface
public interface FrameConsumer {
    /**
     * @param bytes     数据
     * @param presentationTimeUs 时间戳
     * @param len 长度
     */
    void onFrame(byte[] bytes, long presentationTimeUs, int len);
}
