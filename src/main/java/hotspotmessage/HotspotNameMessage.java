/*
 * Sets the hotspot name with code 0x08. toBytes sends the header byte followed by the name as
 * bytes with a trailing NUL character, so name must be set through setName first. parseFrom reads
 * only the result status from byte 1 of a matching reply and leaves name unchanged.
 */
package hotspotmessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import codec.PacketCodec;
import java.util.Objects;
import util.ByteUtils;
import util.StringUtils;
import wifi.WifiDeviceMessage;

/**
 * 热点名称设置消息
 */
public class HotspotNameMessage extends WifiDeviceMessage {

    /**
     * 指令码
     */
    public static final int CODE = 0x08;

    /**
     * 热点设置名称时的操作状态
     */
    public HotspotStatus status;

    /**
     * 指定设置的热点名称
     */
    public String name;

    public HotspotNameMessage() {
        super();
    }

    public HotspotNameMessage(int i) {
        super();
    }

    @Override
    public byte[] toBytes() {
        byte[] codeBytes = new byte[]{PacketCodec.encodeHeader(CODE, device, byteOrder)};
        // requireNonNull throws NullPointerException when name is null, as it is on a new instance
        // or after clear.
        byte[] bytes = ByteUtils.concat(codeBytes, StringUtils.toBytes(Objects.requireNonNull(name) + "\0"));
        return bytes;
    }

    @Override
    public void clear() {
        status = null;
        name = null;
    }

    /**
     * 设置或者获取名称后返回的结果
     *
     * @return 热点设备状态
     */
    public HotspotStatus getStatus() {
        return status;
    }

    /**
     * 设置热点名称结果
     *
     * @return 热点设备状态
     * @see HotspotStatus
     */
    public HotspotStatus getHotspotStatus() {
        // Returns the same field as getStatus.
        return status;
    }

    /**
     * 设置热点名称
     *
     * @param name 热点名称
     */
    public void setName(final String name) {
        this.name = Objects.requireNonNull(name);
    }

    @Override
    public boolean parseFrom(final byte[] bytes) {
        byte[] headerBytes = PacketCodec.decodeHeader(bytes[0], byteOrder);
        // The device is overwritten even when the code below does not match.
        device = WifiDevice.toDevice(byteOrder ? headerBytes[0] : headerBytes[1]);
        int code = byteOrder ? headerBytes[1] : headerBytes[0];
        if (CODE == code) {
            status = HotspotStatus.toStatus(bytes[1]);
            return true;
        }
        return false;
    }
}
