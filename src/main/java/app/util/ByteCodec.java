package app.util;

/** Numbers in message bytes; see {@link util.ByteUtils}. */
public final class ByteCodec {
    private ByteCodec() {
    }

    /** The low {@code count} bytes of the value, most significant first when {@code bigEndian}. */
    public static byte[] toBytes(int value, int count, boolean bigEndian) {
        return util.ByteUtils.intToBytes(value, count, bigEndian);
    }
}
