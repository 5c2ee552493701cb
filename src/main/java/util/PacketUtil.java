package util;

/**
 * Check values of the device messages: a CRC-16 (CCITT: polynomial 0x1021, start 0xFFFF, no
 * final XOR; "123456789" gives 0x29B1) and a 16-bit sum of the bytes.
 */
public final class PacketUtil {
    private PacketUtil() {
    }

    public static int crc(byte[] data) {
        int crc = 0xFFFF;
        if (data != null) {
            for (byte b : data) {
                crc ^= (b & 0xFF) << 8;
                for (int i = 0; i < 8; i++) {
                    crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
                    crc &= 0xFFFF;
                }
            }
        }
        return crc;
    }

    /** The sum of the bytes (each 0-255), kept to 16 bits. */
    public static int checksum(byte[] data) {
        int sum = 0;
        if (data != null) {
            for (byte b : data) {
                sum += b & 0xFF;
            }
        }
        return sum & 0xFFFF;
    }

    /** The data followed by its two CRC bytes in the given order. */
    public static byte[] appendCrc(byte[] data, boolean bigEndian) {
        return ArrayUtils.concat(data, ByteUtils.intToBytes(crc(data), 2, bigEndian));
    }
}
