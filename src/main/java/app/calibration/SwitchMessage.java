/*
 * Message 3 that sends an on/off flag: toBytes writes the header, then 1 for on or 0 for off.
 * parseFrom sets device from the header and returns whether the type is 3, leaving on unchanged.
 */
package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import codec.PacketCodec;
import wifi.WifiDeviceMessage;

public class SwitchMessage extends WifiDeviceMessage {
    public boolean on;
    public final int messageId = 3;

    public SwitchMessage() {
        super();
    }

    @Override
    public byte[] toBytes() {
        // header, on flag
        byte header = PacketCodec.encodeHeader(messageId, device, byteOrder);
        byte value = (byte) (on ? 0x01 : 0x00);
        return new byte[]{header, value};
    }

    @Override
    public void clear() {
        on = false;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        byte[] tmp = PacketCodec.decodeHeader(bytes[0], byteOrder);
        int type = byteOrder ? tmp[0] : tmp[1];
        device = WifiDevice.toDevice(type);
        type = byteOrder ? tmp[1] : tmp[0];
        // No body byte is read, so a one-byte frame whose type is 3 returns true.
        return messageId == type;
    }
}
