/*
 * Message type 8 that reads one value byte. toBytes sends the header and a zero body, regardless
 * of value. parseFrom takes the device and type from the header byte and, on a type match, stores
 * byte 1.
 */
package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import codec.PacketCodec;
import wifi.WifiDeviceMessage;

public class ByteValueMessage extends WifiDeviceMessage {
    public static final int MESSAGE_TYPE = 8;
    public int value;

    public ByteValueMessage() {
        super();
    }

    public ByteValueMessage(int i) {
        super();
    }

    @Override
    public byte[] toBytes() {
        // header, 0x00
        byte header = PacketCodec.encodeHeader(MESSAGE_TYPE, device, byteOrder);
        byte body = 0x0;
        return new byte[]{header, body};
    }

    @Override
    public void clear() {
        value = 0;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        byte[] tmp = PacketCodec.decodeHeader(bytes[0], byteOrder);
        int type = byteOrder ? tmp[0] : tmp[1];
        device = WifiDevice.toDevice(type);
        type = byteOrder ? tmp[1] : tmp[0];
        if (MESSAGE_TYPE != type) {
            return false;
        }
        // The byte is sign-extended: 0xFF becomes -1 and 0x7F stays 127, so value always lies in
        // -128..127 after a parse.
        this.value = bytes[1];
        return true;
    }
}
