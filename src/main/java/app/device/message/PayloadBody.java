package app.device.message;

/**
 * The body of a device message (BaseMessage): written after the header as getBytes(), read back
 * from the bytes that follow the header with parseFrom, emptied by clear().
 */
public interface PayloadBody {

    byte[] getBytes();

    /** Whether the bytes were a body of this kind. */
    boolean parseFrom(byte[] data);

    void clear();
}
