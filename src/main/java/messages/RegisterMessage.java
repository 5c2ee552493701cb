package messages;

/**
 * A register read or write in the older register frames: payload code (2 bytes) and value
 * (2 bytes), high byte first. The device answers with the same frame carrying the value.
 */
public class RegisterMessage extends Message {
    public int code;
    public int value;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code & 0xffff;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value & 0xffff;
    }

    @Override
    public byte[] toBytes() {
        return Frames.wrap(Frames.MARK_REGISTER, new byte[]{
                (byte) (code >>> 8), (byte) code, (byte) (value >>> 8), (byte) value});
    }

    /** A register frame of the same code is the reply. */
    @Override
    public boolean matches(byte[] bytes) {
        byte[] payload = Frames.unwrap(Frames.MARK_REGISTER, bytes);
        return payload != null && payload.length == 4 && (((payload[0] & 0xff) << 8) | (payload[1] & 0xff)) == code;
    }

    /** Accepts any intact four-byte register frame and takes its code and value. */
    @Override
    public boolean parseFrom(byte[] bytes) {
        byte[] payload = Frames.unwrap(Frames.MARK_REGISTER, bytes);
        if (payload == null || payload.length != 4) {
            return false;
        }
        code = ((payload[0] & 0xff) << 8) | (payload[1] & 0xff);
        value = ((payload[2] & 0xff) << 8) | (payload[3] & 0xff);
        return true;
    }
}
