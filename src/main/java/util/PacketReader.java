package util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Reads the numbers of a message through a ByteBuffer in the message's byte order. */
public final class PacketReader {
    private PacketReader() {
    }

    public static ByteBuffer wrap(byte[] bytes, boolean bigEndian) {
        return ByteBuffer.wrap(bytes).order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    }
}
