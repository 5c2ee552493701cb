package codec;

/**
 * Multi-byte values of the frame codecs. A bigEndian flag puts the most significant byte (or
 * nibble) first.
 */
public final class ByteCodec {
    private ByteCodec() {
    }

    /** The low count bytes of value. For example (0x1234, 2, true) gives {0x12, 0x34}. */
    public static byte[] toBytes(int value, int count, boolean bigEndian) {
        return ByteUtils.intToBytes(value, count, bigEndian);
    }

    public static byte[] shortToBytes(int value, int count, boolean bigEndian) {
        return ByteUtils.intToBytes(value, count, bigEndian);
    }

    public static byte[] split(int value, int count, boolean bigEndian) {
        return ByteUtils.intToBytes(value, count, bigEndian);
    }

    /** Two bytes as an unsigned 16-bit value. */
    public static int join(byte first, byte second, boolean bigEndian) {
        return ByteUtils.bytesToInt(first, second, bigEndian);
    }

    public static short toShort(byte first, byte second, boolean bigEndian) {
        return (short) ByteUtils.bytesToInt(first, second, bigEndian);
    }

    /**
     * Packs two nibbles and a flag into one control byte: bit 7 the flag, bits 4-6 the first
     * value, bits 0-3 the second; little-endian swaps the two values. For example
     * (1, 0, true, true) gives 0x90.
     */
    public static byte pack(byte first, byte second, boolean flag, boolean bigEndian) {
        int a = bigEndian ? first : second;
        int b = bigEndian ? second : first;
        return (byte) ((flag ? 0x80 : 0) | ((a & 0x07) << 4) | (b & 0x0f));
    }
}
