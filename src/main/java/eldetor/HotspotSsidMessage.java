/*
 * Reads the hotspot SSID reply (type 0x06). toBytes sends only the one-byte header. parseFrom
 * decodes the header, sets the device and, on a type match, reads the status byte and decodes the
 * SSID as UTF-8.
 */
package eldetor;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

import java.nio.charset.Charset;

import codec.HeaderCodec;
import wifi.WifiDeviceMessage;

public class HotspotSsidMessage extends WifiDeviceMessage {
    public static final int TYPE = 0x06;

    public HotspotStatus mStatus;
    public String mSsid;

    public HotspotStatus getStatus() {
        return mStatus;
    }

    public String getSsid() {
        return mSsid;
    }

    @Override
    public void clear() {
        mSsid = null;
        mStatus = null;
    }

    @Override
    public boolean parseFrom(byte[] payload) {
        byte[ ] bytes = HeaderCodec.decode(payload[0], getByteOrder());
        device = WifiDevice.toDevice(getByteOrder() ? bytes[0] : bytes[1]);

        boolean match = TYPE == (getByteOrder() ? bytes[1] : bytes[0]);
        if (match) {
            // With a 10-byte payload the SSID spans bytes 2 to 8, seven bytes. Fewer than three
            // bytes makes the array read or the String constructor throw an index exception.
            int index = 1;

            mStatus = HotspotStatus.toStatus(payload[index]);
            index++;

            // the last byte (terminator) is not part of the SSID
            mSsid = new String(payload, index, payload.length - index - 1, Charset.forName("utf-8"));
            return true;
        }
        return false;
    }

    @Override
    public byte[] toBytes() {
        return new byte[]{HeaderCodec.encode(TYPE, device, getByteOrder())};
    }

}
