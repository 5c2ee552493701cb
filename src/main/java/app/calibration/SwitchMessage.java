package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import packet.PacketCodec;
import wifi.WifiDeviceMessage;

public class SwitchMessage extends WifiDeviceMessage {
    public boolean on;
    public final int messageId = 3;

    public SwitchMessage() {
        super(0);
    }

    @Override
    public byte[] toBytes() {
        // header, on flag
        byte b1 = PacketCodec.encode(messageId, device, reversed);
        byte b2 = (byte) (on ? 0x01 : 0x00);
        return new byte[]{b1, b2};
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

    /**
     * Only the header type is checked, so on keeps its prior value. device is still updated from
     * the header.
     */
    @Override
    public boolean parseFrom(byte[] bytes) {
        byte[] tmp = PacketCodec.decode(bytes[0], reversed);
        int type = reversed ? tmp[0] : tmp[1];
        device = WifiDevice.toDevice(type);
        type = reversed ? tmp[1] : tmp[0];
        return messageId == type;
    }
}
