package reply;

/** The one-byte answer of a status query. */
public final class ByteReply {
    public final byte value;

    public ByteReply(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ByteReply{" + (value & 0xff) + "}";
    }
}
