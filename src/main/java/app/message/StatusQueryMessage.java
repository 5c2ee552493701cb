/*
 * Carries a command byte and a status code in a ThreeCommandFrame header, plus a short value in a
 * ShortValuePayload body. setValue takes an int while getShortValue returns a short, and getStatus
 * converts the header's status code through Status.from.
 */
package app.message;

import com.dorratec.protocol.message.bl.other.Status;
import protocol.ShortValuePayload;
import protocol.ThreeCommandFrame;

public class StatusQueryMessage
        extends EncryptedMessage<ThreeCommandFrame,ShortValuePayload> {

    public StatusQueryMessage() {
        super(new ThreeCommandFrame(), new ShortValuePayload());
    }

    public byte getByteValue() {
        return getHeader().getCommandByte();
    }

    public short getShortValue() {
        return getBody().getShortValue();
    }

    public Status getStatus() {
        return Status.from(getHeader().getStatusCode());
    }

    public void setByteValue(byte byteValue) {
        getHeader().setCommandByte(byteValue);
    }

    public void setValue(int value) {
        getBody().setValue(value);
    }
}
