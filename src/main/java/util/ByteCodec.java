package util;

/** Numbers in message bytes; the flag puts the most significant part first (see {@link ByteUtils}). */
public final class ByteCodec {
    private ByteCodec() {
    }

    /** Two bytes as an unsigned 16-bit value: (0x12, 0x34, true) gives 0x1234. */
    public static int bytesToInt(byte first, byte second, boolean bigEndian) {
        return ByteUtils.readUnsignedShort(first, second, bigEndian);
    }

    /** A high nibble (bits 4-7) and a low nibble in one byte; see {@link ByteUtils#pack}. */
    public static byte packNibbles(byte high, byte low, boolean bigEndian) {
        return ByteUtils.pack(high, low, bigEndian);
    }
}
