package codec;

/** The two flag bytes of a frame header (Frame): low byte first on the wire, then the high byte. */
public final class WorksContract {
    private WorksContract() {
    }

    /** high shifted up by bytes bytes, joined with low. For example (0x12, 1, 0x34) gives 0x1234. */
    public static int joinBytes(byte high, int bytes, byte low) {
        return ((high & 0xff) << (8 * bytes)) | (low & 0xff);
    }

    /** Bits 8-15 of value. */
    public static int highByte(int value) {
        return (value >>> 8) & 0xff;
    }
}
