package codec;

/**
 * Byte helpers of the frame codecs. A bigEndian flag puts the most significant byte (or nibble)
 * first; false puts it last.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The arrays one after the other; null arrays are skipped. */
    public static byte[] concat(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            if (array != null) {
                length += array.length;
            }
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] array : arrays) {
            if (array != null) {
                System.arraycopy(array, 0, result, offset, array.length);
                offset += array.length;
            }
        }
        return result;
    }

    /** length bytes from start; throws when the source is shorter. */
    public static byte[] subBytes(byte[] source, int start, int length) {
        byte[] result = new byte[length];
        System.arraycopy(source, start, result, 0, length);
        return result;
    }

    /**
     * Joins a high nibble (already in bits 4-7) and a low nibble (bits 0-3) into one byte;
     * little-endian swaps the two nibbles. For example (0x10, 0x02, true) gives 0x12 and
     * (0x10, 0x02, false) gives 0x21.
     */
    public static byte mergeBytes(byte high, byte low, boolean bigEndian) {
        int h = high & 0xf0;
        int l = low & 0x0f;
        return (byte) (bigEndian ? (h | l) : ((l << 4) | (h >>> 4)));
    }

    /** The low length bytes of value. For example (0x1234, 2, true) gives {0x12, 0x34}. */
    public static byte[] intToBytes(int value, int length, boolean bigEndian) {
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            byte b = (byte) (value >>> (8 * i));
            result[bigEndian ? length - 1 - i : i] = b;
        }
        return result;
    }

    /** Two bytes as an unsigned 16-bit value. For example (0x12, 0x34, true) gives 0x1234. */
    public static int bytesToInt(byte first, byte second, boolean bigEndian) {
        int a = first & 0xff;
        int b = second & 0xff;
        return bigEndian ? (a << 8) | b : (b << 8) | a;
    }

    public static boolean isBitSet(int value, int bit) {
        return ((value >>> bit) & 1) == 1;
    }
}
