/*
 * Carries a command byte in a FourCommandFrame header with a NullPayload body. getStatus converts
 * the header's numeric status code through Status.from on each call.
 */
package app.message;

import com.dorratec.protocol.message.bl.other.Status;
import protocol.FourCommandFrame;
import protocol.NullPayload;

public class StatusMessage
        extends EncryptedMessage<FourCommandFrame,NullPayload> {

    public StatusMessage() {
        super(new FourCommandFrame(), new NullPayload());
    }

    public byte getByteValue() {
        return getHeader().getCommandByte();
    }

    public Status getStatus() {
        return Status.from(getHeader().getStatusCode());
    }

    public void setByteValue(byte byteValue) {
        getHeader().setCommandByte(byteValue);
    }
}
