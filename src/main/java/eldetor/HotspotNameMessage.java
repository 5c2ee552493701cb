/*
 * Reads the hotspot name reply (type 0x07). toBytes sends only the one-byte header as the request.
 * parseFrom decodes byte 0, sets the device and, on a type match, takes the status from byte 1 and
 * the name from every byte after it.
 */
package eldetor;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import codec.HeaderCodec;
import util.StringUtils;
import wifi.WifiDeviceMessage;

public class HotspotNameMessage extends WifiDeviceMessage {
    public static final int TYPE = 0x07;

    public HotspotStatus mStatus;
    public String mName;

    public HotspotStatus getStatus() {
        return mStatus;
    }

    public String getName() {
        return mName;
    }

    @Override
    public void clear() {
        mStatus = null;
        mName = null;
    }

    @Override
    public boolean parseFrom(byte[] payload) {
        byte[ ] bytes = HeaderCodec.decode(payload[0], getByteOrder());
        device = WifiDevice.toDevice(getByteOrder() ? bytes[0] : bytes[1]);

        boolean match = TYPE == (getByteOrder() ? bytes[1] : bytes[0]);
        if (match) {
            int index = 1;

            mStatus = HotspotStatus.toStatus(payload[index]);
            index++;

            // For a 9-byte payload the name comes from bytes 2 to 8, seven bytes in all; a 2-byte
            // payload gives a zero-length range.
            mName = StringUtils.bytesToString(payload, index, payload.length - index);
            return true;
        }
        return false;
    }

    @Override
    public byte[] toBytes() {
        return new byte[]{HeaderCodec.encode(TYPE, device, getByteOrder())};
    }

}
