/*
 * Sends Wi-Fi network credentials under command 0x05. toBytes writes the header, then the SSID and
 * the password, each as UTF-8 ending in a zero byte. parseFrom only checks that a reply's command
 * id matches and sets the device; it reads no strings back.
 */
package protocol.wifi.message;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import java.nio.charset.Charset;

import codec.HeaderCodec;
import util.ArrayUtils;
import wifi.WifiDeviceMessage;

public class WifiCredentialsMessage extends WifiDeviceMessage {
	public final int commandId = 0x05;

	public String ssid;
	public String password;

	@Override
	public byte[] toBytes() {
		byte header = HeaderCodec.encodeHeader(commandId, device, isExtended());
		Charset charset = Charset.forName("utf-8");
		// Both ssid and password must be set before toBytes; clear makes them null, which would
		// throw NullPointerException here or below.
		byte[] ssidBytes = this.ssid.getBytes(charset);
		byte[] zero = new byte[]{0};
		byte[] passwordBytes = this.password.getBytes(charset);
		// For ssid "ab" and password "x" the frame is 6 bytes: header, 'a', 'b', 0, 'x', 0. A zero
		// inside either string would end that field early for a reader that splits on zero.
		return ArrayUtils.concat(new byte[]{header}, ssidBytes, zero, passwordBytes, zero);
	}

	@Override
	public void clear() {
		ssid = null;
		password = null;
	}

	@Override
	public boolean parseFrom(byte[] message) {
		byte[] headers = HeaderCodec.decodeHeader(message[0], isExtended());
		device = WifiDevice.toDevice(isExtended() ? headers[0] : headers[1]);
		boolean commandIdMatched = (commandId == (isExtended() ? headers[1] : headers[0]));
		return commandIdMatched;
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
}
