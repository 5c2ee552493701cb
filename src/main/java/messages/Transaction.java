package messages;

import protocol.Operation;
import protocol.OperationOptions;
import protocol.OperationState;

/**
 * One request to the gimbal and the reply it waits for. A message is both parts: it writes its
 * request frame (toBytes) and reads the matching reply into itself (parseFrom). It is an
 * {@link Operation} of the BLE session.
 */
public abstract class Transaction<Q extends RequestPart, S extends ResponsePart> extends Operation<OperationState, OperationOptions> implements RequestPart, ResponsePart {
    /** Whether a reply is expected at all. */
    @Override
    public boolean expectsResponse() {
        return true;
    }

    /** Log label of the message. */
    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }
}
