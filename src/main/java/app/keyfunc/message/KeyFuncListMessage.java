/*
 * Encodes and decodes the key-function list message. toBytes sends only the tag 0x12 and the
 * two-byte key event. parseFrom reads the event back, then an optional current function, then
 * treats every remaining byte as a supported function. The event's byte order comes from the
 * inherited byteOrder field, so the encoding and decoding sides must share it.
 */
package app.keyfunc.message;

import com.dorratec.protocol.message.bl.keyfunc.KeyFunc;

import app.command.RemoteKeyEvent;
import codec.ByteCodec;
import codec.ByteUtils;
import message.BaseMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyFuncListMessage extends BaseMessage {

    public RemoteKeyEvent event = new RemoteKeyEvent(0);
    public KeyFunc keyFunc = KeyFunc.DEFAULT;
    public KeyFunc[] supportedKeyFunc = new KeyFunc[0];

    @Override
    public byte[] toBytes() {
        // Only the event is encoded, giving three bytes in all; keyFunc and supportedKeyFunc are
        // never written.
        return ByteUtils.concat(
            new byte[]{0x12},
            ByteCodec.toBytes(event.packed, 2, byteOrder)
        );
    }

    @Override
    public void clear() {
        event = new RemoteKeyEvent(0);
        keyFunc = KeyFunc.DEFAULT;
        supportedKeyFunc = new KeyFunc[0];
    }

    public RemoteKeyEvent getEvent() {
        return event;
    }

    public KeyFunc getKeyFunc() {
        return keyFunc;
    }

    public KeyFunc[] getSupportedKeyFunc() {
        return supportedKeyFunc;
    }

    public void setEvent(RemoteKeyEvent event) {
        this.event = event;
    }

    /**
     * 格式：0x12、2 字节事件、当前功能（可选）、其后为支持的功能列表
     */
    @Override
    public boolean parseFrom(byte[] bytes) {
        // Needs the tag plus both event bytes; a shorter or differently tagged array returns false
        // and leaves every field as it was.
        if (bytes.length < 3 || bytes[0] != 0x12) {
            return false;
        }
        short keyEvent = ByteCodec.toShort(bytes[1], bytes[2], byteOrder);
        event = new RemoteKeyEvent(keyEvent);
        // Byte 3 is optional; when it is absent, keyFunc keeps its previous value instead of going
        // back to DEFAULT. Masking with 0xff maps bytes above 0x7F to 128–255 rather than to
        // negatives.
        if (bytes.length >= 4) {
            keyFunc = KeyFunc.from(bytes[3] & 0xff);
        }
        List<KeyFunc> keyFuncs = new ArrayList<>();
        // Each byte from index 4 on becomes one supported function, so a four-byte message yields
        // an empty array. For example, 12 00 05 02 03 04 gives current code 2 and supported codes
        // 3 and 4.
        if (bytes.length >= 5) {
            for (int i = 4; i < bytes.length; i++) {
                KeyFunc k = KeyFunc.from(bytes[i] & 0xff);
                keyFuncs.add(k);
            }
        }
        supportedKeyFunc = keyFuncs.toArray(new KeyFunc[0]);
        return true;
    }

    @Override
    public String toString() {
        return  "{" +
                "event=" + event.toString() +
                ", keyFunc=" + keyFunc +
                ", supportedKeyFunc=" + Arrays.toString(supportedKeyFunc) +
                '}';
    }
}
