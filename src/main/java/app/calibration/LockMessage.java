/*
 * Message 4 that carries a lock flag: toBytes sends the header, then 1 for locked or 0 for
 * unlocked. parseFrom sets device from the header and only checks that the type is 4; it does not
 * change locked.
 */
package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import codec.PacketCodec;
import wifi.WifiDeviceMessage;

public class LockMessage extends WifiDeviceMessage {
    public boolean locked;
    public final int messageId = 4;

    public LockMessage() {
        super();
    }

    @Override
    public byte[] toBytes() {
        // header, lock flag
        byte header = PacketCodec.encodeHeader(messageId, device, byteOrder);
        byte value = (byte) (locked ? 0x01 : 0x00);
        return new byte[]{header, value};
    }

    @Override
    public void clear() {
        locked = false;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        // An empty array throws ArrayIndexOutOfBoundsException here; any frame of at least one
        // byte is enough.
        byte[] tmp = PacketCodec.decodeHeader(bytes[0], byteOrder);
        int type = byteOrder ? tmp[0] : tmp[1];
        device = WifiDevice.toDevice(type);
        type = byteOrder ? tmp[1] : tmp[0];
        return messageId == type;
    }
}
