/*
 * Sends free text under command 0x06 as the header followed by the text's UTF-8 bytes. parseFrom
 * only verifies the command id and sets the device, leaving text as it was.
 */
package protocol.wifi.message;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import java.nio.charset.Charset;

import codec.HeaderCodec;
import util.ArrayUtils;
import wifi.WifiDeviceMessage;

public class WifiTextMessage extends WifiDeviceMessage {
	public final int commandId = 0x06;

	public String text;

	@Override
	public byte[] toBytes() {
		byte header = HeaderCodec.encodeHeader(0x06, device, isExtended());
		byte[] headerBytes = new byte[]{header};
		// text must be non-null before toBytes. No terminator is appended, unlike
		// WifiCredentialsMessage, so "hi" gives a 3-byte frame.
		byte[] textBytes = text.getBytes(Charset.forName("utf-8"));
		return ArrayUtils.concat(headerBytes, textBytes);
	}

	@Override
	public boolean parseFrom(byte[] message) {
		byte[] headers = HeaderCodec.decodeHeader(message[0], isExtended());
		device = WifiDevice.toDevice(isExtended() ? headers[0] : headers[1]);
		// The command id is read from the slot that isExtended selects.
		boolean commandIdMatched = (commandId == (isExtended() ? headers[1] : headers[0]));
		return commandIdMatched;
	}

	@Override
	public void clear() {
		text = null;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
