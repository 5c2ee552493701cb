package protocol;

/** A frame part that knows its place in a packet (offset and size) and writes and reads itself. */
public interface OperationState {
    byte[] toBytes();

    void setOffset(int offset);

    int getOffset();

    void setSize(int size);

    int getSize();

    void clear();

    boolean parseFrom(byte[] source);
}
