/*
 * Sets and reads a mode under group 0xB, subtype 0x02. toBytes sends the header, the subtype and
 * the low byte of mode only, so level is never sent. After checking group and subtype, parseFrom
 * reads mode and a two-byte level from the reply. setLevel therefore changes only the local object
 * until a parse overwrites it.
 */
package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import codec.PacketCodec;
import util.ByteCodec;
import wifi.WifiDeviceMessage;

public class ModeMessage extends WifiDeviceMessage {
    public static final int GROUP_TYPE = 0xB;
    public static final int SUB_TYPE = 0x02;
    public int mode;
    public int level;

    public ModeMessage() {
        super();
    }

    public ModeMessage(int i) {
        super();
    }

    @Override
    public byte[] toBytes() {
        // header, subtype, mode
        byte b1 = PacketCodec.encodeHeader(GROUP_TYPE, device, byteOrder);
        // mode is truncated to a byte: 0x102 goes out as 0x02, and a reply byte of 0xFF parses
        // back as -1.
        return new byte[]{b1, SUB_TYPE, (byte) mode};
    }

    @Override
    public void clear() {
        mode = 0;
        level = 0;
    }

    public int getMode() {
        return mode;
    }

    public int getLevel() {
        return level;
    }

    public void setMode(int mode){
        this.mode = mode;
    }

    public void setLevel(int level){
        this.level = level;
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
        // mode is one signed byte, and level is two bytes combined by ByteCodec according to
        // byteOrder. A frame needs at least 5 bytes.
        this.mode = bytes[2];
        this.level = ByteCodec.bytesToInt(bytes[3], bytes[4], byteOrder);
        return true;
    }
}
