package messages;

/**
 * A register read or write in the sequenced frames: payload sequence (1 byte), code (2 bytes) and
 * value (2 bytes), high byte first.
 */
public class BlRegisterMessage extends SequencedMessage {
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
        return Frames.wrap(Frames.MARK_SEQUENCED, new byte[]{
                (byte) sequence, (byte) (code >>> 8), (byte) code, (byte) (value >>> 8), (byte) value});
    }

    /** A sequenced register frame of the same sequence and code is the reply. */
    @Override
    public boolean matches(byte[] bytes) {
        byte[] payload = Frames.unwrap(Frames.MARK_SEQUENCED, bytes);
        return payload != null && payload.length == 5 && (payload[0] & 0xff) == sequence
                && (((payload[1] & 0xff) << 8) | (payload[2] & 0xff)) == code;
    }

    /** Accepts any intact five-byte sequenced register frame. */
    @Override
    public boolean parseFrom(byte[] bytes) {
        byte[] payload = Frames.unwrap(Frames.MARK_SEQUENCED, bytes);
        if (payload == null || payload.length != 5) {
            return false;
        }
        sequence = payload[0] & 0xff;
        code = ((payload[1] & 0xff) << 8) | (payload[2] & 0xff);
        value = ((payload[3] & 0xff) << 8) | (payload[4] & 0xff);
        return true;
    }
}
