package messages;

/**
 * One request to the gimbal and the reply it waits for. A message is both parts: it writes its
 * request frame (toBytes) and reads the matching reply into itself (parseFrom).
 */
public abstract class Transaction<Q extends RequestPart, S extends ResponsePart> implements RequestPart, ResponsePart {
    /** Whether a reply is expected at all. */
    public boolean expectsResponse() {
        return true;
    }

    /** Log label of the message. */
    public String getTag() {
        return getClass().getSimpleName();
    }
}
