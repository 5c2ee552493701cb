package app.util;

/** The check value of a message: its CRC-16; see {@link util.PacketUtil#crc}. */
public final class Checksum {
    private Checksum() {
    }

    public static int calculate(byte[] data) {
        return util.PacketUtil.crc(data);
    }
}
