/*
 * Encodes and decodes the message that assigns a function to a key event: tag 0x11, the two-byte
 * event in the inherited byteOrder, then one byte holding the function's value.
 */
package app.keyfunc.message;

import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;

import app.command.RemoteKeyEvent;
import codec.ByteCodec;
import codec.ByteUtils;
import message.BaseMessage;

public class KeyFuncSetMessage extends BaseMessage {

    /**
     * clear() points event back at this shared instance, so after clear, event and defaultEvent
     * are the same object.
     */
    public final RemoteKeyEvent defaultEvent = new RemoteKeyEvent(0);
    public RemoteKeyEvent event = new RemoteKeyEvent(0);
    public KeyFunc keyFunc = KeyFunc.DEFAULT;


    @Override
    public byte[] toBytes() {
        return ByteUtils.concat(
            new byte[]{0x11},
            ByteCodec.toBytes(event.packed, 2, byteOrder),
            new byte[]{(byte) keyFunc.value}
        );
    }

    @Override
    public void clear() {
        event = defaultEvent;
        keyFunc = KeyFunc.DEFAULT;
    }

    public RemoteKeyEvent getEvent() {
        return event;
    }

    public KeyFunc getKeyFunc() {
        return keyFunc;
    }

    public void setEvent(RemoteKeyEvent event) {
        this.event = event;
    }

    public void setKeyFunc(KeyFunc keyFunc) {
        this.keyFunc = keyFunc;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        // Requires at least tag, event and function bytes; any bytes past index 3 are ignored.
        if (bytes.length < 4 || bytes[0] != 0x11) {
            return false;
        }
        event = new RemoteKeyEvent(ByteCodec.toShort(bytes[1], bytes[2], byteOrder));
        // Unlike the list message, no & 0xff mask is applied here, so byte values above 0x7F reach
        // KeyFunc.from as negative ints.
        keyFunc = KeyFunc.from(bytes[3]);
        return true;
    }
}
