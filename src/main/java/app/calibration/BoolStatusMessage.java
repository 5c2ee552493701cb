/*
 * Message type 9 that reads a one-byte status into flag. toBytes always sends the header plus a
 * zero body, whatever flag holds. parseFrom checks the type from the header before reading byte 1.
 */
package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import codec.PacketCodec;
import wifi.WifiDeviceMessage;

public class BoolStatusMessage extends WifiDeviceMessage {
    public static final int MESSAGE_TYPE = 9;
    public boolean flag;

    public BoolStatusMessage() {
        super();
    }

    public BoolStatusMessage(int i) {
        super();
    }

    @Override
    public byte[] toBytes() {
        // header, 0x00
        byte header = PacketCodec.encodeHeader(MESSAGE_TYPE, device, byteOrder);
        byte body = 0x00;
        return new byte[]{header, body};
    }

    @Override
    public void clear() {
        flag = false;
    }

    public boolean getFlag() {
        return flag;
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
        // Java bytes are signed, so only 0x01..0x7F give true, while 0x00 and 0x80..0xFF give
        // false.
        this.flag = bytes[1] > 0x00;
        return true;
    }
}
