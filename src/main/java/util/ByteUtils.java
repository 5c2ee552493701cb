package util;

/**
 * Numbers in the bytes of the device messages. A {@code bigEndian} flag puts the most
 * significant byte (or nibble) first; false puts it last.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    public static byte[] concat(byte[]... arrays) {
        return ArrayUtils.concat(arrays);
    }

    public static int[] emptyIntArray() {
        return ArrayUtils.emptyIntArray();
    }

    /** The low {@code count} bytes of the value: (0x1234, 2, true) gives {0x12, 0x34}. */
    public static byte[] intToBytes(int value, int count, boolean bigEndian) {
        byte[] result = new byte[count];
        for (int i = 0; i < count; i++) {
            result[bigEndian ? count - 1 - i : i] = (byte) (value >>> (8 * i));
        }
        return result;
    }

    public static byte[] toBytes(int value, int count, boolean bigEndian) {
        return intToBytes(value, count, bigEndian);
    }

    /** All four bytes of the value. */
    public static byte[] intToBytes(int value, boolean bigEndian) {
        return intToBytes(value, 4, bigEndian);
    }

    public static byte[] shortToBytes(short value, boolean bigEndian) {
        return intToBytes(value, 2, bigEndian);
    }

    public static byte[] toBytes(short value, boolean bigEndian) {
        return intToBytes(value, 2, bigEndian);
    }

    /** Two bytes as a signed 16-bit value: (0xFF, 0xFE, true) gives -2. */
    public static short toShort(byte first, byte second, boolean bigEndian) {
        return (short) readUnsignedShort(first, second, bigEndian);
    }

    public static short bytesToShort(byte first, byte second, boolean bigEndian) {
        return toShort(first, second, bigEndian);
    }

    /** Two bytes as an unsigned 16-bit int, as readUnsignedShort. */
    public static int toInt(byte first, byte second, boolean bigEndian) {
        return readUnsignedShort(first, second, bigEndian);
    }

    /** Two bytes as an unsigned 16-bit value: (0x12, 0x34, true) gives 0x1234. */
    public static int readUnsignedShort(byte first, byte second, boolean bigEndian) {
        int a = first & 0xFF;
        int b = second & 0xFF;
        return bigEndian ? (a << 8) | b : (b << 8) | a;
    }

    /** Four bytes as a 32-bit value: (0x12, 0x34, 0x56, 0x78, true) gives 0x12345678. */
    public static int bytesToInt(byte b0, byte b1, byte b2, byte b3, boolean bigEndian) {
        int v0 = b0 & 0xFF;
        int v1 = b1 & 0xFF;
        int v2 = b2 & 0xFF;
        int v3 = b3 & 0xFF;
        return bigEndian
                ? (v0 << 24) | (v1 << 16) | (v2 << 8) | v3
                : (v3 << 24) | (v2 << 16) | (v1 << 8) | v0;
    }

    /**
     * Joins a high nibble (already in bits 4-7) and a low nibble (bits 0-3) into one byte;
     * little-endian swaps the two nibbles: (0x10, 0x02, true) gives 0x12, false gives 0x21.
     */
    public static byte pack(byte high, byte low, boolean bigEndian) {
        int h = high & 0xF0;
        int l = low & 0x0F;
        return (byte) (bigEndian ? (h | l) : ((l << 4) | (h >>> 4)));
    }

    /** Whether bit {@code bit} (0 the lowest) of the value is set. */
    public static boolean getBit(int value, int bit) {
        return ((value >>> bit) & 1) == 1;
    }

    public static boolean isBitSet(int value, int bit) {
        return getBit(value, bit);
    }
}
