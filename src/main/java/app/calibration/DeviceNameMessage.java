/*
 * Sends a device name as message 6: the header byte followed by the name's UTF-8 bytes, with no
 * length or terminator, so the name runs to the end of the frame. parseFrom only matches the type
 * from the header and leaves deviceName untouched.
 */
package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import codec.PacketCodec;
import util.ByteUtils;
import wifi.WifiDeviceMessage;

import java.nio.charset.Charset;

public class DeviceNameMessage extends WifiDeviceMessage {
    public String deviceName;
    public final int messageId = 6;

    public DeviceNameMessage() {
        super();
    }

    @Override
    public byte[] toBytes() {
        // header, device name
        byte b1 = PacketCodec.encodeHeader(messageId, device, byteOrder);
        // deviceName must be set before toBytes, because a null name throws NullPointerException
        // here.
        byte[] bytes = deviceName.getBytes(Charset.forName("utf-8"));
        return ByteUtils.concat(new byte[]{b1}, bytes);
    }

    @Override
    public void clear() {
        deviceName = null;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public boolean parseFrom(byte[] bytes) {
        byte[] tmp = PacketCodec.decodeHeader(bytes[0], byteOrder);
        int type = byteOrder ? tmp[0] : tmp[1];
        device = WifiDevice.toDevice(type);
        type = byteOrder ? tmp[1] : tmp[0];
        return messageId == type;
    }
}
