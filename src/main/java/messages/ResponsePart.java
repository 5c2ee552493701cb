package messages;

/** The reply side of a transaction: reads the device's frame, false when it is not this reply. */
public interface ResponsePart {
    boolean parseFrom(byte[] bytes);
}
