package messages;

import java.util.Arrays;

/**
 * The gimbal frame: a two-byte start mark, one length byte (the payload length), the payload and a
 * CRC-16 of length and payload, high byte first.
 * <pre>
 *   0x24 0x3C | len | payload ... | crc_hi crc_lo     (register frames)
 *   0x24 0x3E | len | payload ... | crc_hi crc_lo     (sequenced "bl" frames)
 *   0x24 0x3D | len | payload ... | crc_hi crc_lo     (sequenced commands, see BlCommandMessage)
 * </pre>
 * The CRC is CRC-16/CCITT-FALSE (polynomial 0x1021, initial 0xFFFF), e.g. "123456789" gives 0x29B1.
 */
public final class Frames {
    public static final byte START = 0x24;
    public static final byte MARK_REGISTER = 0x3C;
    public static final byte MARK_SEQUENCED = 0x3E;
    public static final byte MARK_COMMAND = 0x3D;
    public static final int OVERHEAD = 5;

    private Frames() {
    }

    public static int crc16(byte[] data, int offset, int length) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (data[i] & 0xff) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    /** A frame around the payload; the payload is at most 255 bytes. */
    public static byte[] wrap(byte mark, byte[] payload) {
        if (payload.length > 0xff) {
            throw new IllegalArgumentException("payload too long: " + payload.length);
        }
        byte[] frame = new byte[payload.length + OVERHEAD];
        frame[0] = START;
        frame[1] = mark;
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        int crc = crc16(frame, 2, payload.length + 1);
        frame[frame.length - 2] = (byte) (crc >>> 8);
        frame[frame.length - 1] = (byte) crc;
        return frame;
    }

    /**
     * The payload of a whole, intact frame with the given mark; null for anything else (another
     * mark, a cut frame, a bad CRC).
     */
    public static byte[] unwrap(byte mark, byte[] frame) {
        if (frame == null || frame.length < OVERHEAD || frame[0] != START || frame[1] != mark) {
            return null;
        }
        int length = frame[2] & 0xff;
        if (frame.length != length + OVERHEAD) {
            return null;
        }
        int crc = ((frame[frame.length - 2] & 0xff) << 8) | (frame[frame.length - 1] & 0xff);
        if (crc != crc16(frame, 2, length + 1)) {
            return null;
        }
        return Arrays.copyOfRange(frame, 3, 3 + length);
    }
}
