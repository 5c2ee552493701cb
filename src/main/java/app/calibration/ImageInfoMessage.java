/*
 * Sends a three-byte frame of header, subtype 0x05 and a zero byte under group 0xB. It decodes
 * replies with the same group and subtype into a CalibrationData, which getInfo then returns. A
 * reply of any other group or subtype leaves info as it was.
 */
package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import codec.PacketCodec;
import wifi.WifiDeviceMessage;

public class ImageInfoMessage extends WifiDeviceMessage {
    public CalibrationData info;
    public static final int GROUP_TYPE = 0xB;
    public static final int SUB_TYPE = 0x05;

    public ImageInfoMessage() {
        super();
    }

    public ImageInfoMessage(int i) {
        super();
    }

    @Override
    public byte[] toBytes() {
        // header, subtype, 0x00
        byte b1 = PacketCodec.encodeHeader(GROUP_TYPE, device, byteOrder);
        return new byte[]{b1, SUB_TYPE, 0x00};
    }

    @Override
    public void clear() {
        info = null;
    }

    public CalibrationData getInfo() {
        return info;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        byte[] tmp = PacketCodec.decodeHeader(bytes[0], byteOrder);
        int type = byteOrder ? tmp[0] : tmp[1];
        device = WifiDevice.toDevice(type);
        type = byteOrder ? tmp[1] : tmp[0];
        // bytes[1] is a signed byte compared with an int, and the match works because 0x05 is
        // below 0x80.
        if (GROUP_TYPE != type || bytes[1] != SUB_TYPE) {
            return false;
        }
        // CalibrationData gets the whole frame, header and subtype included, plus the byteOrder
        // flag.
        this.info = new CalibrationData(bytes, byteOrder);
        return true;
    }
}
