/*
 * Builds and reads the hotspot enable message (type 0x02): toBytes sends only a one-byte
 * HeaderCodec header packing type, device and byte order, and parseFrom decodes a reply's header
 * and then reads a status byte.
 */
package eldetor;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import codec.HeaderCodec;
import wifi.WifiDeviceMessage;

public class HotspotEnableMessage extends WifiDeviceMessage {
    public static final int TYPE = 0x02;

    public HotspotStatus mStatus;

    public HotspotStatus getStatus() {
        return mStatus;
    }

    @Override
    public void clear() {
        mStatus = null;
    }

    @Override
    public byte[] toBytes() {
        return new byte[]{HeaderCodec.encode(TYPE, device, getByteOrder())};
    }

    @Override
    public boolean parseFrom(byte[] payload) {
        byte[ ] bytes = HeaderCodec.decode(payload[0], getByteOrder());
        // getByteOrder decides which half of the decoded header is the device, and the device is
        // stored even when the type does not match.
        device = WifiDevice.toDevice(getByteOrder() ? bytes[0] : bytes[1]);

        boolean match = TYPE == (getByteOrder() ? bytes[1] : bytes[0]);
        if (match) {
            int index = 1;
            mStatus = HotspotStatus.toStatus(payload[index++]);
            return true;
        }
        return false;
    }

}
