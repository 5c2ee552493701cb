/*
 * Message tagged 0x06|APPGO whose only data is one byte kept in its HeaderType6Message header and
 * read or written through getValue and setValue; the body is an EmptyAckMessage.
 */
package app.device.message;

import protocol.EmptyAckMessage;
import protocol.HeaderType6Message;

public class AppGoMessage extends BaseMessage2<HeaderType6Message, EmptyAckMessage> {

    public AppGoMessage() {
        super(new HeaderType6Message(), new EmptyAckMessage(0));
    }

    @Override
    public String getTag() {
        return "0x06|APPGO";
    }

    public byte getValue() {
        return getHeader().getValue();
    }

    public void setValue(byte value) {
        getHeader().setValue(value);
    }


}
