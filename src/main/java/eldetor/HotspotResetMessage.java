/*
 * Handles the hotspot reset message (type 0x04): toBytes emits only the one-byte header from type,
 * device and byte order, and parseFrom reads that header and then the status byte when the type
 * matches.
 */
package eldetor;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import codec.HeaderCodec;
import wifi.WifiDeviceMessage;

public class HotspotResetMessage extends WifiDeviceMessage {
    public static final int TYPE = 0x04;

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
            // The status is payload[1], so a one-byte payload throws
            // ArrayIndexOutOfBoundsException here; any bytes after it are ignored.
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
