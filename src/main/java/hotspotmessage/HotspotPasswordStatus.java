/*
 * Reads the hotspot's current password with code 0x07. The request is only the encoded header
 * byte. When a reply's header carries the same code, byte 1 becomes the operation status and
 * everything from index 2 to the end becomes the password string. clear sets both fields back to
 * null.
 */
package hotspotmessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import codec.PacketCodec;
import util.StringUtils;
import wifi.WifiDeviceMessage;

/**
 * 此消息可以获取当前热点的密码。
 */
public class HotspotPasswordStatus extends WifiDeviceMessage {

    /**
     * 指令码
     */
    public static final int CODE = 0x07;

    /**
     * 当前操作结果
     */
    public HotspotStatus status;

    /**
     * 获取到的密码
     */
    public String password;

    public HotspotPasswordStatus() {
        super();
    }

    public HotspotPasswordStatus(int i) {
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
        password = null;
    }

    /**
     * 获取当前密码获取的操作状态
     *
     * @return 操作状态
     */
    public HotspotStatus getStatus() {
        return status;
    }

    /**
     * 获取到的当前密码
     *
     * @return 字符串密码
     */
    public String getPassword() {
        return password;
    }

    @Override
    public boolean parseFrom(final byte[] bytes) {
        byte[] headerBytes = PacketCodec.decodeHeader(bytes[0], byteOrder);
        device = WifiDevice.toDevice(byteOrder ? headerBytes[0] : headerBytes[1]);
        int code = byteOrder ? headerBytes[1] : headerBytes[0];
        if (CODE == code) {
            status = HotspotStatus.toStatus(bytes[1]);
            // No final byte is dropped here, unlike the name reply, so a 6-byte reply converts all
            // of bytes 2 to 5.
            password = StringUtils.fromBytes(bytes, 2, bytes.length - 2);
            return true;
        }
        return false;
    }
}
