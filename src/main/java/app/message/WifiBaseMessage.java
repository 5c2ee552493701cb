/*
 * Base for Wi-Fi messages whose body must name this class's DEFAULT_DEVICE. The constructor tags
 * the body with that device, presets the WifiStatusMessage header to status 0x17 in little-endian
 * order and clears the body's valid flag. The class otherwise matches CarenaWifiMessage apart from
 * the device constant.
 */
package app.message;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import util.ArrayUtils;
import util.ByteUtils;
import util.PacketUtil;
import wifi.WifiDeviceMessage;
import wifi.WifiStatusMessage;

public class WifiBaseMessage<T extends WifiDeviceMessage>
        extends EncryptedMessage<WifiStatusMessage,T> {

    public static final WifiDevice DEFAULT_DEVICE = WifiDevice.EVO2;

    public WifiBaseMessage(T body) {
        super(new WifiStatusMessage(), body);
        getHeader().setStatus(0x17);
        getHeader().setBigEndian(false);
        getBody().setDevice(DEFAULT_DEVICE);
        getBody().setValid(false);
    }

    // The checksum covers the header without its first four bytes, followed by the body.
    @Override
    public byte[] computeChecksum(byte[] headerBytes, byte[] bodyBytes) {
        byte[] payload = ArrayUtils.subArray(headerBytes,4,headerBytes.length-4);
        payload = ArrayUtils.concat(payload, bodyBytes);
        int crc = PacketUtil.crc(payload);
        return ByteUtils.toBytes(crc, 2, getBody().isValid());
    }

    @Override
    public boolean parseFrom(byte[] data) {
        // The device check runs only after a successful parse, so a well-formed frame that names
        // another device still returns false.
        return super.parseFrom(data) && getBody().getDevice() == DEFAULT_DEVICE;
    }
}
