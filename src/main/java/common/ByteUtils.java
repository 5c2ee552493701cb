package common;

/**
 * Numbers in the bytes of the record header (packet.RecordHeader). A {@code bigEndian} flag puts the
 * most significant byte (or the first value) first; false puts it last.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The low {@code count} bytes of the value: (0x1234, 2, true) gives {0x12, 0x34}. */
    public static byte[] toBytes(int value, int count, boolean bigEndian) {
        return util.ByteUtils.intToBytes(value, count, bigEndian);
    }

    /** Two bytes as a signed 16-bit value, widened to int. */
    public static int toShortValue(byte first, byte second, boolean bigEndian) {
        return util.ByteUtils.toShort(first, second, bigEndian);
    }

    /** Two bytes as an unsigned 16-bit value. */
    public static int toUnsignedShortValue(byte first, byte second, boolean bigEndian) {
        return util.ByteUtils.readUnsignedShort(first, second, bigEndian);
    }

    /**
     * Packs two values and a flag into one byte: bit 7 the flag, bits 4-6 the first value, bits
     * 0-3 the second; little-endian swaps the two values.
     */
    public static byte packBits(byte first, byte second, boolean flag, boolean bigEndian) {
        return codec.ByteCodec.pack(first, second, flag, bigEndian);
    }

    /** The two values that {@link #packBits} put in the byte, in the same order. */
    public static byte[] unpackBits(byte packed, boolean bigEndian) {
        byte high = (byte) ((packed >> 4) & 0x07);
        byte low = (byte) (packed & 0x0f);
        return bigEndian ? new byte[]{high, low} : new byte[]{low, high};
    }
}
