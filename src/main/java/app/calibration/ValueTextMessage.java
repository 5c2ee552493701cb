/*
 * Message 7 that pairs a one-byte value with text. toBytes sends only the header and the low byte
 * of value. After a type check, parseFrom reads value from byte 1 and the text from the bytes
 * after it. The text is held in chineseName and returned by getText.
 */
package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import codec.PacketCodec;
import wifi.WifiDeviceMessage;

import java.nio.charset.Charset;

public class ValueTextMessage extends WifiDeviceMessage {
    public int value;
    public String chineseName;
    public final int messageId = 7;

    public ValueTextMessage() {
        super();
    }

    @Override
    public byte[] toBytes() {
        // header, value
        byte b1 = PacketCodec.encodeHeader(messageId, device, byteOrder);
        return new byte[]{b1, (byte) value};
    }

    @Override
    public void clear() {
        value = 0;
        chineseName = null;
    }

    public int getValue() {
        return value;
    }

    public String getText() {
        return chineseName;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setText(String chineseName) {
        this.chineseName = chineseName;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        byte[] tmp = PacketCodec.decodeHeader(bytes[0], byteOrder);
        int type = byteOrder ? tmp[0] : tmp[1];
        device = WifiDevice.toDevice(type);
        type = byteOrder ? tmp[1] : tmp[0];
        if (messageId != type) {
            return false;
        }
        this.value = bytes[1];
        // The text runs from offset 2 to one byte short of the end, so a 10-byte frame yields 7
        // bytes of text. A frame shorter than 3 bytes makes the length negative, and the String
        // constructor throws.
        this.chineseName = new String(bytes, 2, bytes.length - 3, Charset.forName("utf-8"));
        return true;
    }
}
