package protocolbase;

/**
 * One part of a frame (a header or a body): it writes itself to bytes and reads itself back.
 * byteOrder is true for big-endian multi-byte fields.
 */
public abstract class BaseMessage {
    public boolean byteOrder = true;

    public boolean getByteOrder() {
        return byteOrder;
    }

    public void setByteOrder(boolean byteOrder) {
        this.byteOrder = byteOrder;
    }

    public abstract void clear();

    /** Reads the fields from bytes; false when they do not hold this part. */
    public abstract boolean parseFrom(byte[] bytes);

    public abstract byte[] toBytes();
}
