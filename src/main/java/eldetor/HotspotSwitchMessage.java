/*
 * Handles the hotspot switch message (type 0x01): toBytes sends a one-byte header request, and
 * parseFrom decodes the reply header into device and type and then reads the status byte on a
 * match.
 */
package eldetor;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import codec.HeaderCodec;
import wifi.WifiDeviceMessage;

public class HotspotSwitchMessage extends WifiDeviceMessage {
    public static final int TYPE = 0x01;

    public HotspotStatus mStatus;

    public HotspotStatus getStatus() {
        return mStatus;
    }

    @Override
    public void clear() {
        mStatus = null;
    }

    @Override
    public boolean parseFrom(byte[] payload) {
        byte[ ] bytes = HeaderCodec.decode(payload[0], getByteOrder());
        device = WifiDevice.toDevice(getByteOrder() ? bytes[0] : bytes[1]);

        boolean match = TYPE == (getByteOrder() ? bytes[1] : bytes[0]);
        if (match) {
            int index = 1;
            // Only payload[1] is read for the status, and a payload of one byte throws here.
            mStatus = HotspotStatus.toStatus(payload[index++]);
            return true;
        }
        return false;
    }

    @Override
    public byte[] toBytes() {
        return new byte[]{HeaderCodec.encode(TYPE, device, getByteOrder())};
    }

}
