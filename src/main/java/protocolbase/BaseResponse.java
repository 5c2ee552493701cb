package protocolbase;

/**
 * A frame header: one type byte, then the body length in two bytes (byteOrder). For example type 1
 * with length 24, big-endian, is {0x01, 0x00, 0x18}.
 */
public class BaseResponse extends BaseMessage {
    public static final int SIZE = 3;

    public byte type;
    public int length;

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    @Override
    public void clear() {
        type = 0;
        length = 0;
    }

    /** Needs at least three bytes; a shorter array leaves the fields as they were. */
    @Override
    public boolean parseFrom(byte[] bytes) {
        if (bytes == null || bytes.length < SIZE) {
            return false;
        }
        type = bytes[0];
        int a = bytes[1] & 0xff;
        int b = bytes[2] & 0xff;
        length = byteOrder ? (a << 8) | b : (b << 8) | a;
        return true;
    }

    @Override
    public byte[] toBytes() {
        byte high = (byte) (length >>> 8);
        byte low = (byte) length;
        return byteOrder ? new byte[]{type, high, low} : new byte[]{type, low, high};
    }
}
