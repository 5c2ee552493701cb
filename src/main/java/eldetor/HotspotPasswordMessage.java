package eldetor;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import java.util.Objects;

import codec.HeaderCodec;
import util.ArrayUtils;
import util.StringUtils;
import wifi.WifiDeviceMessage;

public class HotspotPasswordMessage extends WifiDeviceMessage {
    public static final int TYPE = 0x08;

    public HotspotStatus mStatus;
    public String mPassword;

    public HotspotStatus getStatus() {
        return mStatus;
    }

    public HotspotStatus getCurrentStatus() {
        return mStatus;
    }

    @Override
    public void clear() {
        mStatus = null;
        mPassword = null;
    }

    @Override
    public boolean parseFrom(byte[] payload) {
        byte[ ] bytes = HeaderCodec.decode(payload[0], getByteOrder());
        device = WifiDevice.toDevice(getByteOrder() ? bytes[0] : bytes[1]);

        boolean match = TYPE == (getByteOrder() ? bytes[1] : bytes[0]);
        if (match) {
            int index = 1;
            mStatus = HotspotStatus.toStatus(payload[index++]);
            return true;
        }
        return false;
    }

    @Override
    public byte[] toBytes() {
        Objects.requireNonNull(mPassword);
        return ArrayUtils.concat(
                new byte[]{HeaderCodec.encode(TYPE, device, getByteOrder())},
                StringUtils.stringToBytes(mPassword + "\u0000"));
    }

    public void setPassword(String password) {
        Objects.requireNonNull(password);
        mPassword = password;
    }
}
