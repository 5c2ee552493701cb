package byteutil;

import util.ByteUtils;

/**
 * Numbers in the bytes of the device messages (protocol package). A {@code bigEndian} flag puts the
 * most significant byte first; false puts it last.
 */
public final class ByteCodec {
    private ByteCodec() {
    }

    public static int bytesToInt(byte b0, byte b1, byte b2, byte b3, boolean bigEndian) {
        return ByteUtils.bytesToInt(b0, b1, b2, b3, bigEndian);
    }

    public static short bytesToShort(byte first, byte second, boolean bigEndian) {
        return ByteUtils.bytesToShort(first, second, bigEndian);
    }

    public static byte[] intToBytes(int value, int count, boolean bigEndian) {
        return ByteUtils.intToBytes(value, count, bigEndian);
    }

    public static byte[] shortToBytes(short value, boolean bigEndian) {
        return ByteUtils.shortToBytes(value, bigEndian);
    }

    /** Whether bit {@code bit} (0 the lowest) of the value is set. */
    public static boolean getBit(int value, int bit) {
        return ByteUtils.getBit(value, bit);
    }
}
