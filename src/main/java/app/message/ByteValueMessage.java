/*
 * Carries one command byte in a SixCommandFrame header with an EmptyPayload body, so the message
 * content is that byte, read and written through the header.
 */
package app.message;

import protocol.EmptyPayload;
import protocol.SixCommandFrame;

public class ByteValueMessage
        extends EncryptedMessage<SixCommandFrame,EmptyPayload> {

    public ByteValueMessage() {
        super(new SixCommandFrame(), new EmptyPayload());
    }

    public byte getByteValue() {
        return getHeader().getCommandByte();
    }

    public void setByteValue(byte byteValue) {
        getHeader().setCommandByte(byteValue);
    }
}
