/*
 * Message type 11, subtype 0x06, that carries an enabled flag and a PelmeFen brand packed into one
 * byte. toBytes maps the flag to OFF_VALUE or ON_VALUE and converts brand with PelmeFen.to. It
 * then joins both with ByteCodec.packNibbles under byteOrder. parseFrom checks type and subtype,
 * then splits the third byte back into enabled and brand.
 */
package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;
import codec.PacketCodec;
import util.ByteCodec;
import wifi.WifiDeviceMessage;

public class PelmeFenMessage extends WifiDeviceMessage {
    public PelmeFen brand;
    public static final int MESSAGE_TYPE = 11;
    public static final int ON_VALUE = 0x80;
    public static final int OFF_VALUE = 0x00;
    public static final int SUB_TYPE = 0x06;
    public boolean enabled;

    public PelmeFenMessage() {
        super();
        // Calling clear here makes a new object start with brand set to PelmeFen.ERROR rather than
        // null, so toBytes hands that value to PelmeFen.to.
        clear();
    }

    @Override
    public byte[] toBytes() {
        // header, subtype, flag and brand packed into one byte
        byte header = PacketCodec.encodeHeader(MESSAGE_TYPE, device, byteOrder);
        byte flag = (byte) (enabled ? OFF_VALUE : ON_VALUE);
        byte payload = ByteCodec.packNibbles(flag, (byte) PelmeFen.to(brand), byteOrder);
        return new byte[]{header, SUB_TYPE, payload};
    }

    @Override
    public void clear() {
        enabled = false;
        brand = PelmeFen.ERROR;
    }

    public PelmeFen getBrand() {
        return brand;
    }

    public void setBrand(PelmeFen brand) {
        this.brand = brand;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The third byte is unpacked as toBytes packed it, into enabled and brand. device is
     * overwritten from the header even when false is returned.
     */
    @Override
    public boolean parseFrom(byte[] bytes) {
        byte[] tmp = PacketCodec.decodeHeader(bytes[0], byteOrder);
        int type = byteOrder ? tmp[0] : tmp[1];
        device = WifiDevice.toDevice(type);
        type = byteOrder ? tmp[1] : tmp[0];
        if (MESSAGE_TYPE != type || bytes[1] != SUB_TYPE) {
            return false;
        }
        byte packed = ByteCodec.packNibbles(bytes[2], bytes[2], byteOrder);
        // OFF_VALUE is 0, so enabled is true only when the upper four bits of packed are clear:
        // 0x05 gives true and 0x85 gives false.
        this.enabled = (packed & 0xF0) == OFF_VALUE;
        this.brand = PelmeFen.from(packed);
        return true;
    }
}
