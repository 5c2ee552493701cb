package app.util;

/** Byte arrays of the messages; see {@link util.ArrayUtils}. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The first array followed by each of the others. */
    public static byte[] concat(byte[] first, byte[][] rest) {
        return util.ArrayUtils.concat(first, rest);
    }

    /** {@code length} bytes from {@code start}. */
    public static byte[] subBytes(byte[] source, int start, int length) {
        return util.ArrayUtils.subArray(source, start, length);
    }
}
