/*
 * Sends network credentials as message 5: the header byte, then the SSID and the password in
 * UTF-8, each followed by a zero byte. parseFrom only sets device and checks that the header's
 * type is 5; it reads no SSID or password.
 */
package app.calibration;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import codec.PacketCodec;
import util.ByteUtils;
import wifi.WifiDeviceMessage;

import java.nio.charset.Charset;

public class SsidPasswordMessage extends WifiDeviceMessage {
    public String ssid;
    public String password;
    public final int messageId = 5;

    public SsidPasswordMessage() {
        super();
    }

    @Override
    public byte[] toBytes() {
        // header, SSID, 0x00, password, 0x00
        byte b1 = PacketCodec.encodeHeader(messageId, device, byteOrder);
        Charset charset = Charset.forName("utf-8");
        byte[] ssidBytes = ssid.getBytes(charset);
        byte[] passwordBytes = password.getBytes(charset);
        // Lengths count UTF-8 bytes, not characters: SSID "ab" and password "xyz" give 1+2+1+3+1 =
        // 8 bytes. Both strings must be non-null before toBytes.
        return ByteUtils.concat(new byte[]{b1}, ssidBytes, new byte[]{0x00}, passwordBytes, new byte[]{0x00});
    }

    @Override
    public void clear() {
        ssid = null;
        password = null;
    }

    public String getPassword() {
        return password;
    }

    public String getSsid() {
        return ssid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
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
