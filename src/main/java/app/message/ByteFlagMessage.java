/*
 * Carries one command byte in a SevenCommandFrame header with a BlankPayload body, so the message
 * content is that byte, read and written through the header.
 */
package app.message;

import protocol.BlankPayload;
import protocol.SevenCommandFrame;

public class ByteFlagMessage extends EncryptedMessage<SevenCommandFrame,BlankPayload> {

    public ByteFlagMessage() {
        super(new SevenCommandFrame(), new BlankPayload());
    }

    public byte getByteValue() {
        return getHeader().getCommandByte();
    }

    public void setByteValue(byte byteValue) {
        getHeader().setCommandByte(byteValue);
    }
}
