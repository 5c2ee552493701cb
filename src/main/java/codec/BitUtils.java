package codec;

/** Bit helpers of the frame codecs. */
public final class BitUtils {
    private BitUtils() {
    }

    /**
     * A 16-bit value from a high nibble (bits 4-7 of high), a low nibble (bits 0-3 of middle) and
     * a low byte. For example (0x10, 0x02, 0x34) gives 0x1234.
     */
    public static int join(int high, int middle, int low) {
        return (((high & 0xf0) | (middle & 0x0f)) << 8) | (low & 0xff);
    }
}
