/*
 * Queries a hotspot status with code 0x01. toBytes sends one header byte, and when the code
 * matches, parseFrom maps byte 1 of the reply to a HotspotStatus; clear resets status to null.
 */
package hotspotmessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import codec.PacketCodec;
import wifi.WifiDeviceMessage;

public class HotspotPowerStatus extends WifiDeviceMessage {

    /**
     * 消息码
     */
    public static final int CODE = 0x01;

    /**
     * 热点开关
     */
    public HotspotStatus status;

    public HotspotPowerStatus() {
        super();
    }

    public HotspotPowerStatus(int i) {
        super();
    }

    @Override
    public byte[] toBytes() {
        byte[] codeBytes = new byte[]{PacketCodec.encodeHeader(CODE, device, byteOrder)};
        return codeBytes;
    }

    @Override
    public void clear() {
        status = null;
    }

    /**
     * 获取热点的开关状态
     *
     * @return 热点状态
     */
    public HotspotStatus getStatus() {
        return status;
    }

    @Override
    public boolean parseFrom(final byte[] bytes) {
        byte[] headerBytes = PacketCodec.decodeHeader(bytes[0], byteOrder);
        device = WifiDevice.toDevice(byteOrder ? headerBytes[0] : headerBytes[1]);
        // With byteOrder true, the decoded header is read as device then code; with it false, as
        // code then device.
        int code = byteOrder ? headerBytes[1] : headerBytes[0];
        if (CODE == code) {
            status = HotspotStatus.toStatus(bytes[1]);
            return true;
        }
        return false;
    }
}
