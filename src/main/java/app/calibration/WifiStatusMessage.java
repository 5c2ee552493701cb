/*
 * Sends a two-byte frame of header and zero, whatever status holds, and decodes replies of message
 * type 2. In a reply, byte 1 is turned into status by WifiStatus.toStatus.
 */
package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;
import codec.PacketCodec;
import wifi.WifiDeviceMessage;

public class WifiStatusMessage extends WifiDeviceMessage {
    public WifiStatus status;
    public final int messageId = 2;

    public WifiStatusMessage() {
        super();
    }

    @Override
    public byte[] toBytes() {
        // header, 0x00
        byte b1 = PacketCodec.encodeHeader(messageId, device, byteOrder);
        return new byte[]{b1, 0x00};
    }

    @Override
    public void clear() {
        status = null;
    }

    public WifiStatus getStatus() {
        return status;
    }

    public void setStatus(WifiStatus status) {
        this.status = status;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        byte[] tmp = PacketCodec.decodeHeader(bytes[0], byteOrder);
        int type = byteOrder ? tmp[0] : tmp[1];
        // device is assigned before the type check, so a frame of another type still changes it
        // while status stays as it was.
        this.device = WifiDevice.toDevice(type);
        type = byteOrder ? tmp[1] : tmp[0];
        if (messageId != type) {
            return false;
        }
        this.status = WifiStatus.toStatus(bytes[1]);
        return true;
    }
}
