/*
 * Requests photo information under command 0x0b, sub-command 0x01. The request carries a
 * PhotoInfoNumber. A matching reply carries that number and a UTF-8 name.
 */
package protocol.wifi.message;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;

import java.nio.charset.Charset;

import codec.HeaderCodec;
import wifi.WifiDeviceMessage;

public class PhotoInfoMessage extends WifiDeviceMessage {
	public static final int COMMAND_ID = 0x0b;
	public static final int SUB_COMMAND = 0x01;

	public PhotoInfoNumber number;
	public String name;

	@Override
	public byte[] toBytes() {
		return new byte[]{
				HeaderCodec.encodeHeader(COMMAND_ID, device, isExtended()),
				SUB_COMMAND,
				(byte) number.getNumber(),
		};
	}

	@Override
	public void clear() {
		number = null;
		name = null;
	}

	@Override
	public boolean parseFrom(byte[] message) {
		byte[] headers = HeaderCodec.decodeHeader(message[0], isExtended());
		device = WifiDevice.toDevice(isExtended() ? headers[0] : headers[1]);
		boolean commandIdMatched = (COMMAND_ID == (isExtended() ? headers[1] : headers[0]));
		if (commandIdMatched && message[1] == SUB_COMMAND) {
			// PhotoInfoNumber.from maps the raw third byte to its enum value.
			number = PhotoInfoNumber.from(message[2]);
			// The name runs from offset 3 to the end of the frame, so a 3-byte reply yields an
			// empty name; shorter replies throw.
			name = new String(message, 3, message.length - 3, Charset.forName("utf-8"));
			return true;
		}
		return false;
	}

	public String getName() {
		return name;
	}

	public void setNumber(PhotoInfoNumber number) {
		this.number = number;
	}
}
