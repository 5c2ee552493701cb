/*
 * Handles the hotspot start message (type 0x05): toBytes sends a header-only request, and
 * parseFrom decodes the reply header into device and type and then reads one status byte on a
 * match.
 */
package eldetor;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import codec.HeaderCodec;
import wifi.WifiDeviceMessage;

public class HotspotStartMessage extends WifiDeviceMessage {
    public static final int TYPE = 0x05;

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

        // A false result means the header carried another message type; the status is then left as
        // it was.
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
        return new byte[]{HeaderCodec.encode(TYPE, device, getByteOrder())};
    }

}
