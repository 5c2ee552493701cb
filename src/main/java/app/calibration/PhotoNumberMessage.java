/*
 * Exchanges a photo number and name under group 0xB, subtype 0x01. toBytes sends the header, the
 * subtype and number.getNumber() as one byte, so number must be set first. parseFrom checks group
 * and subtype, turns byte 2 into a PhotoInfoNumber and decodes every remaining byte as the UTF-8
 * name.
 */
package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;
import codec.PacketCodec;
import wifi.WifiDeviceMessage;

import java.nio.charset.Charset;

public class PhotoNumberMessage extends WifiDeviceMessage {
    public PhotoInfoNumber number;
    public String name;
    public static final int GROUP_TYPE = 0xB;
    public static final int SUB_TYPE = 0x01;

    public PhotoNumberMessage() {
        super();
    }

    public PhotoNumberMessage(int i) {
        super();
    }

    @Override
    public byte[] toBytes() {
        // header, subtype, number
        byte b1 = PacketCodec.encodeHeader(GROUP_TYPE, device, byteOrder);
        return new byte[]{b1,SUB_TYPE,(byte)number.getNumber()};
    }

    @Override
    public void clear() {
        number = null;
        name = null;
    }

    public String getName() {
        return name;
    }

    public void setNumber(PhotoInfoNumber number) {
        this.number = number;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        byte[] tmp = PacketCodec.decodeHeader(bytes[0], byteOrder);
        int type = byteOrder ? tmp[0] : tmp[1];
        device = WifiDevice.toDevice(type);
        type = byteOrder ? tmp[1] : tmp[0];
        if (GROUP_TYPE != type || bytes[1] != SUB_TYPE) {
            return false;
        }
        this.number = PhotoInfoNumber.from(bytes[2]);
        // The name takes all bytes from index 3 on: a 10-byte frame gives 7 bytes of text, and a
        // 3-byte frame gives an empty string. A shorter frame throws before this line is reached.
        this.name = new String(bytes, 3, bytes.length - 3, Charset.forName("utf-8"));
        return true;
    }
}
