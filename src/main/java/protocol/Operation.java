package protocol;

/**
 * One operation on the device: the frame that is written (toBytes) and the reply that it waits
 * for. matches tells, without changing the operation, whether a frame is its reply; parseFrom then
 * reads that reply into it.
 *
 * @param <S> the frame part that places the operation in a packet
 * @param <O> the frame part with the operation's options
 */
public abstract class Operation<S extends OperationState, O extends OperationOptions> {
    public abstract byte[] toBytes();

    public abstract boolean parseFrom(byte[] bytes);

    public abstract boolean matches(byte[] bytes);

    /** Whether a reply is expected at all. */
    public boolean expectsResponse() {
        return true;
    }

    public final boolean hasResponse() {
        return expectsResponse();
    }

    /** Resets what a reply fills in, before the reply is read. */
    public void clear() {
    }

    /** Log label of the operation. */
    public String getTag() {
        return getClass().getSimpleName();
    }
}
