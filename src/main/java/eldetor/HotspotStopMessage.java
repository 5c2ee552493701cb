/*
 * Handles the hotspot stop message (type 0x03): toBytes sends only the one-byte header, and
 * parseFrom decodes the reply header and then reads a single status byte when the type matches.
 */
package eldetor;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import codec.HeaderCodec;
import wifi.WifiDeviceMessage;

public class HotspotStopMessage extends WifiDeviceMessage {
    public static final int TYPE = 0x03;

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
        // The device is taken from the header before the type is checked, so a non-matching
        // payload still overwrites it.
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
        return new byte[]{HeaderCodec.encode(TYPE, device, getByteOrder())};
    }

}
