/*
 * One-method contract mapping bytes to bytes; ActiveStatePacket wraps checksummed frames with it.
 */
package activation;

public interface FrameWrapper {
    byte[] wrap(byte[] data);
}
