package eldetor;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.ChannelMode;

import codec.HeaderCodec;
import util.ArrayUtils;
import util.IntParser;
import util.StringUtils;
import wifi.WifiDeviceMessage;

public class ChannelInfoMessage extends WifiDeviceMessage {
    public static final int TYPE = 9;

    public static final int NO_CHANNEL = -1;

    public boolean mEnabled;
    public ChannelMode mMode;
    public int mChannel;

    public ChannelInfoMessage() {
        mMode = ChannelMode.UNKNOWN;
        mChannel = NO_CHANNEL;
    }

    public int getChannel() {
        return mChannel;
    }

    public ChannelMode getMode() {
        return mMode;
    }

    public boolean isChannelUnset() {
        return mChannel == NO_CHANNEL;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setChannel(int channel) {
        mChannel = channel;
    }

    public void setMode(ChannelMode mode) {
        mMode = mode;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public void clear() {
        mEnabled = false;
        mMode = ChannelMode.UNKNOWN;
        mChannel = NO_CHANNEL;
    }

    @Override
    public byte[] toBytes() {
        return ArrayUtils.concat(new byte[]{HeaderCodec.encode(TYPE, device, getByteOrder())}, new byte[]{(byte) (mEnabled ? 1 : 0)},
                new byte[]{(byte) ChannelMode.toCode(mMode)}, StringUtils.stringToBytes(mChannel == NO_CHANNEL ? "\u0000" : "" + mChannel));
    }

    @Override
    public boolean parseFrom(byte[] payload) {
        byte[ ] bytes = HeaderCodec.decode(payload[0], getByteOrder());
        device = WifiDevice.toDevice(getByteOrder() ? bytes[0] : bytes[1]);

        boolean match = TYPE == (getByteOrder() ? bytes[1] : bytes[0]);
        if (match) {
            int index = 1;

            mEnabled = payload[index] == 0x01;
            index++;

            mMode = ChannelMode.toStatus(payload[index]);
            index++;

            String string = StringUtils.bytesToString(payload, index, payload.length - index);
            mChannel = IntParser.parseInt(string);
        }
        return match;
    }

}
