/*
 * Sets or reads the hotspot's channel settings: whether the channel feature is enabled, the
 * channel mode and the channel number. toBytes writes the header byte for code 0x09, an enabled
 * byte of 1 or 0, the mode code, then the channel as decimal text, or a single NUL character when
 * the channel is UNSET_CHANNEL. parseFrom reads the same layout back. clear returns all three
 * fields to their defaults, which isAutoChannel then reports as automatic.
 */
package hotspotmessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.ChannelMode;

import codec.PacketCodec;
import util.ByteUtils;
import util.NumberUtils;
import util.StringUtils;
import wifi.WifiDeviceMessage;

/**
 * 本消息可以设置和获取热点频道
 */
public class HotspotChannelMessage extends WifiDeviceMessage {

    /**
     * 消息码
     */
    public static final int CODE = 0x09;

    /**
     * 频道模式
     */
    public ChannelMode channelMode = ChannelMode.UNKNOWN;

    /**
     * 是否使能热点频道功能
     */
    public boolean enabled;

    /**
     * 频道号
     */
    public int channel = UNSET_CHANNEL;

    /**
     *  未设置的频道号
     */
    public static final int UNSET_CHANNEL = -1;

    public HotspotChannelMessage() {
        super();
    }

    @Override
    public byte[] toBytes() {
        byte[] codeBytes = new byte[]{PacketCodec.encodeHeader(CODE, device, byteOrder)};
        byte[] enableBytes = new byte[]{(byte) (enabled ? 1 : 0)};
        byte[] channelModeBytes = new byte[]{(byte) ChannelMode.toCode(channelMode)};

        // Channel 6 becomes the text "6" and channel 11 becomes "11", while UNSET_CHANNEL becomes
        // a lone NUL character rather than "-1".
        String channelStr = channel == UNSET_CHANNEL ? "\0" : channel + "";
        byte[] channelBytes = StringUtils.toBytes(channelStr);
        byte[] bytes = ByteUtils.concat(codeBytes, enableBytes, channelModeBytes, channelBytes);
        return bytes;
    }

    @Override
    public void clear() {
        enabled = false;
        channelMode = ChannelMode.UNKNOWN;
        channel = UNSET_CHANNEL;
    }

    /**
     * 判断手柄热点上的无线频道是否为自动频道
     *
     * @return true表示当前是自动模式，false表示当前是手动模式
     */
    public boolean isAutoChannel() {
        // Only the UNSET_CHANNEL value counts as automatic, so setChannel(UNSET_CHANNEL) also
        // switches the message to automatic mode.
        return channel == UNSET_CHANNEL;
    }

    /**
     * 获取热点频道功能是否使能
     *
     * @return true为启动，反之为停用
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 获取热点当前设置的频道号
     *
     * @return {@link #UNSET_CHANNEL} 表示自动模式，其它值表示手动设置的频道
     */
    public int getChannel() {
        return channel;
    }

    /**
     * 获取频道模式
     *
     * @return 频道模式
     */
    public ChannelMode getChannelMode() {
        return channelMode;
    }

    /**
     * 设置热点当前频道号
     *
     * @param channel 热点频道号
     */
    public void setChannel(final int channel) {
        this.channel = channel;
    }

    /**
     * 设置频道模式
     *
     * @param channelMode 频道模式
     */
    public void setChannelMode(final ChannelMode channelMode) {
        this.channelMode = channelMode;
    }

    /**
     * 设置热点频道功能是否使能
     *
     * @param enabled true为启用，反之则为不启用
     */
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean parseFrom(final byte[] bytes) {
        byte[] headerBytes = PacketCodec.decodeHeader(bytes[0], byteOrder);
        device = WifiDevice.toDevice(byteOrder ? headerBytes[0] : headerBytes[1]);
        int code = byteOrder ? headerBytes[1] : headerBytes[0];
        if (CODE == code) {
            // Only a byte value of exactly 1 counts as enabled; 0 or any other value leaves it
            // false.
            enabled = bytes[1] == 1;
            channelMode = ChannelMode.toStatus(bytes[2]);
            // The channel text fills everything after the first three bytes, so a 5-byte packet
            // gives a 2-byte string.
            int bodyLength = bytes.length - 3;
            String channelString = StringUtils.fromBytes(bytes, 3, bodyLength);
            // The fallback passed here is UNSET_CHANNEL, so a fallback value makes
            // isAutoChannel return true.
            channel = NumberUtils.parseInt(channelString, UNSET_CHANNEL);
        }
        // Fields are updated only when the code matches, but device has already been overwritten
        // from the header.
        return CODE == code;
    }
}
