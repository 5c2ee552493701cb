/*
 * Base for wifi control messages. It sets command code 23, turns looping off, stamps the body with
 * DEFAULT_DEVICE and clears the valid flag. Its default tag is 0x17, and it accepts parsed frames
 * only from that device.
 */
package app.device.message;

import app.util.ByteCodec;
import app.util.ByteUtils;
import app.util.Checksum;
import wifi.WifiDeviceMessage;
import wifi.WifiStatusMessage;
import com.dorratec.protocol.message.bl.wifi.WifiDevice;

public class WifiMessage<T extends WifiDeviceMessage> extends BaseMessage2<WifiStatusMessage, T> {

    public static final WifiDevice DEFAULT_DEVICE = WifiDevice.EVO2;

    public WifiMessage(T body) {
        super(new WifiStatusMessage(0), body);
        getHeader().setCommandCode(23);
        getHeader().setLoop(false);
        getBody().setDevice(DEFAULT_DEVICE);
        getBody().valid = false;
    }

    @Override
    public String getTag() {
        return "0x17|" + "wifi控制事件";
    }

    @Override
    public byte[] computeChecksum(byte[] data, byte[] key) {
        // Same two-byte checksum as BaseMessage2: the data from offset 4 with the key appended,
        // encoded using the body valid flag.
        return ByteCodec.toBytes(Checksum.calculate(ByteUtils.concat(ByteUtils.subBytes(data, 4, data.length - 4), new byte[][]{key})), 2, getBody().valid);
    }

    @Override
    public boolean parseFrom(byte[] data) {
        // Returns false when the decoded device differs from DEFAULT_DEVICE, even if the bytes
        // parsed.
        return super.parseFrom(data) && getBody().getDevice() == DEFAULT_DEVICE;
    }
}
