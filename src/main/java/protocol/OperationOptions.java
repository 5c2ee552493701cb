package protocol;

/** A frame part with a validity (byte order) flag that writes and reads itself. */
public interface OperationOptions {
    byte[] toBytes();

    boolean isValid();

    void setValid(boolean valid);

    void clear();

    boolean parseFrom(byte[] source);
}
