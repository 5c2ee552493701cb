package messages;

/** The request side of a transaction: the frame that is written to the device. */
public interface RequestPart {
    byte[] toBytes();
}
