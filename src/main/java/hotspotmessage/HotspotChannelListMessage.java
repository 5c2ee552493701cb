/*
 * Builds the request for the hotspot's supported wireless channel list and parses the reply into
 * an int array. toBytes sends the encoded header byte for code 0x0A followed by one zero byte.
 * parseFrom decodes the header and stores the device; only when the code matches does it turn the
 * comma-separated text into channels. clear resets channels to an empty array.
 */
package hotspotmessage;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import codec.PacketCodec;
import util.ByteUtils;
import util.NumberUtils;
import util.StringUtils;
import wifi.WifiDeviceMessage;

/**
 * 此消息可以获取当前热点支持的无线频道列表
 */
public class HotspotChannelListMessage extends WifiDeviceMessage {

    /**
     * 消息码
     */
    public static final int CODE = 0x0A;

    /**
     * 固定值
     */
    public static final int ZERO = 0x00;

    /**
     * 热点支持的频道号
     */
    public int[] channels;


    public HotspotChannelListMessage() {
        super();
        channels = ByteUtils.emptyIntArray();
    }

    @Override
    public byte[] toBytes() {
        byte[] codeBytes = new byte[]{PacketCodec.encodeHeader(CODE, device, byteOrder)};
        byte[] zeroBytes = new byte[]{(byte) ZERO};
        byte[] bytes = ByteUtils.concat(codeBytes, zeroBytes);
        return bytes;
    }

    @Override
    public void clear() {
        channels = ByteUtils.emptyIntArray();
    }

    /**
     * 获取热点支持的频道号
     *
     * @return 频道号数组
     */
    public int[] getChannels() {
        return channels;
    }

    /**
     * 从逗号分隔的字符串中解析频道列表
     *
     * @param content 频道列表字符串
     * @return 频道列表
     */
    public final int[] parseChannels(final String content) {
        int[] recognizedChannels = ByteUtils.emptyIntArray();
        if (StringUtils.isNotEmpty(content)) {
            // String.split drops trailing empty strings, so content made only of commas, such as
            // ",,", yields a zero-length array and the empty result is kept.
            String[] channelList = content.split(",");
            if (channelList.length > 0) {
                recognizedChannels = new int[channelList.length];
                for (int i = 0; i < channelList.length; i++) {
                    // Each entry goes through NumberUtils.parseInt with 0 as the fallback;
                    // "1,6,11" gives {1, 6, 11}.
                    recognizedChannels[i] = NumberUtils.parseInt(channelList[i], 0);
                }
            }
        }
        return recognizedChannels;
    }

    @Override
    public boolean parseFrom(final byte[] bytes) {
        byte[] headerBytes = PacketCodec.decodeHeader(bytes[0], byteOrder);
        device = WifiDevice.toDevice(byteOrder ? headerBytes[0] : headerBytes[1]);
        int code = byteOrder ? headerBytes[1] : headerBytes[0];
        if (CODE == code) {
            // The text starts at index 2, so byte 1 is skipped and not stored.
            String channelsString = StringUtils.fromBytes(bytes, 2, bytes.length - 2);
            channels = parseChannels(channelsString);
            return true;
        }
        return false;
    }
}
