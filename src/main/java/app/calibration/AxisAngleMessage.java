/*
 * Encodes and decodes two signed angle bytes as a group 0xB, subtype 0x03 message. toBytes writes
 * a header byte built from the group, the inherited device and byteOrder, then the subtype and
 * both angles. parseFrom splits the header with PacketCodec.decodeHeader, where byteOrder picks
 * which half is the device and which the type, then checks group and subtype.
 */
package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import codec.PacketCodec;
import wifi.WifiDeviceMessage;

public class AxisAngleMessage extends WifiDeviceMessage {
    public static final int GROUP_TYPE = 0xB;
    public static final int SUB_TYPE = 0x03;
    public int angleX;
    public int angleY;

    public AxisAngleMessage() {
        super();
    }

    public AxisAngleMessage(int i) {
        super();
    }

    @Override
    public byte[] toBytes() {
        // header, subtype, angleX, angleY
        byte b1 = PacketCodec.encodeHeader(GROUP_TYPE, device, byteOrder);
        // Each angle keeps only its low 8 bits: 200 goes out as (byte) -56 and parses back as -56,
        // so only -128..127 round-trip.
        return new byte[]{b1, SUB_TYPE, (byte) angleX, (byte) angleY};
    }

    @Override
    public void clear() {
        angleX = 0;
        angleY = 0;
    }

    public int getAngleX() {
        return angleX;
    }

    public int getAngleY() {
        return angleY;
    }

    public void setAngleX(int angleX) {
        this.angleX = angleX;
    }

    public void setAngleY(int angleY) {
        this.angleY = angleY;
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
        this.angleX = bytes[2];
        this.angleY = bytes[3];
        return true;
    }
}
