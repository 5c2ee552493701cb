package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import packet.PacketCodec;
import wifi.WifiDeviceMessage;

public class BoolStatusMessage extends WifiDeviceMessage {
    public static final int MESSAGE_TYPE = 9;
    public boolean flag;

    public BoolStatusMessage() {
        super(0);
    }

    public BoolStatusMessage(int i) {
        super(0);
    }

    /**
     * This always sends 0x00 after the header, and flag is not sent.
     */
    @Override
    public byte[] toBytes() {
        // header, 0x00
        byte b1 = PacketCodec.encode(MESSAGE_TYPE, device, reversed);
        byte b2 = 0x00;
        return new byte[]{b1, b2};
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
        byte[] tmp = PacketCodec.decode(bytes[0], reversed);
        int type = reversed ? tmp[0] : tmp[1];
        device = WifiDevice.toDevice(type);
        type = reversed ? tmp[1] : tmp[0];
        if (MESSAGE_TYPE != type) {
            return false;
        }
        // The compare is signed, so 0x01 to 0x7F give true, while 0x00 and 0x80 to 0xFF give
        // false.
        this.flag = bytes[1] > 0x00;
        return true;
    }
}
