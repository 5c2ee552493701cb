/*
 * Base for hotspot messages. Like WifiMessage, it sets command code 23, turns looping off and
 * clears the valid flag, but it stamps and requires its own DEFAULT_DEVICE. Its tag is
 * HotspotMessage unless a subclass overrides getTag.
 */
package app.device.message;

import app.util.ByteCodec;
import app.util.ByteUtils;
import app.util.Checksum;
import wifi.WifiDeviceMessage;
import wifi.WifiStatusMessage;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;

public abstract class HotspotMessage<T extends WifiDeviceMessage> extends BaseMessage2<WifiStatusMessage, T> {

    public static final WifiDevice DEFAULT_DEVICE = WifiDevice.CARENA3;

    public HotspotMessage(T body) {
        super(new WifiStatusMessage(0), body);
        getHeader().setCommandCode(23);
        getHeader().setLoop(false);
        getBody().setDevice(DEFAULT_DEVICE);
        getBody().valid = false;
    }

    @Override
    public String getTag() {
        return "HotspotMessage";
    }

    @Override
    public byte[] computeChecksum(byte[] data, byte[] key) {
        // Same checksum as BaseMessage2: the data from offset 4 plus the key, encoded into two
        // bytes using the body valid flag.
        return ByteCodec.toBytes(Checksum.calculate(ByteUtils.concat(ByteUtils.subBytes(data, 4, data.length - 4), new byte[][]{key})), 2, getBody().valid);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        // Rejects a frame whose decoded device is not DEFAULT_DEVICE; the check reads the body as
        // super.parseFrom left it.
        return super.parseFrom(data) && getBody().getDevice() == DEFAULT_DEVICE;
    }
}
