/*
 * Decodes a group 0xB, subtype 0x04 reply that carries two two-byte values. toBytes yields null
 * rather than a frame, so the type only has meaning as an incoming message. parseFrom sets the
 * inherited device from the header, checks group and subtype, then fills valueA and valueB. clear
 * resets both values and wifiDevice.
 */
package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import codec.PacketCodec;
import util.ByteCodec;
import wifi.WifiDeviceMessage;

public class DeviceInfoMessage extends WifiDeviceMessage {
    public WifiDevice wifiDevice;
    public int valueA;
    public int valueB;
    public static final int GROUP_TYPE = 0xB;
    public static final int SUB_TYPE = 0x04;

    public DeviceInfoMessage() {
        super();
    }

    public DeviceInfoMessage(int i) {
        super();
    }

    @Override
    public byte[] toBytes() {
        // this message has no outgoing payload
        return null;
    }

    @Override
    public void clear() {
        wifiDevice = null;
        valueA = 0;
        valueB = 0;
    }

    public int getValueA() {
        return valueA;
    }

    public int getValueB() {
        return valueB;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        byte[] tmp = PacketCodec.decodeHeader(bytes[0], byteOrder);
        int type = byteOrder ? tmp[0] : tmp[1];
        // device is overwritten here, before the group and subtype check, so it changes even when
        // parseFrom returns false.
        device = WifiDevice.toDevice(type);
        type = byteOrder ? tmp[1] : tmp[0];
        if (GROUP_TYPE != type || bytes[1] != SUB_TYPE) {
            return false;
        }
        // Each value is two bytes combined by ByteCodec according to byteOrder. A frame needs at
        // least 6 bytes.
        this.valueA = ByteCodec.bytesToInt(bytes[2], bytes[3], byteOrder);
        this.valueB = ByteCodec.bytesToInt(bytes[4], bytes[5], byteOrder);
        return true;
    }
}
