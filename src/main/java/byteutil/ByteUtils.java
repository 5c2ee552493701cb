package byteutil;

import util.ArrayUtils;

/**
 * Byte array helpers of the device messages (protocol package): joining and cutting arrays.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The first array followed by each of the others, in order. */
    public static byte[] concat(byte[] first, byte[]... rest) {
        return ArrayUtils.concat(first, rest);
    }

    /** The bytes from {@code start} to the end. */
    public static byte[] slice(byte[] source, int start) {
        return ArrayUtils.subArray(source, start);
    }
}
