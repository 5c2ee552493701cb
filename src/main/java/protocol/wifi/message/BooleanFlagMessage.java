/*
 * Handles command 0x09 for one device. toBytes builds a two-byte request of encoded header plus a
 * zero byte, and parseFrom reads an on/off flag from the second byte of a matching reply.
 */
package protocol.wifi.message;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import codec.HeaderCodec;
import wifi.WifiDeviceMessage;

public class BooleanFlagMessage extends WifiDeviceMessage {
	public static final int COMMAND_ID = 0x09;
	public boolean enabled;

	@Override
	public byte[] toBytes() {
		return new byte[]{
				HeaderCodec.encodeHeader(COMMAND_ID, device, isExtended()),
				0b0000_0000,
		};
	}

	@Override
	public void clear() {
		enabled = false;
	}

	@Override
	public boolean parseFrom(byte[] message) {
		byte[] headers = HeaderCodec.decodeHeader(message[0], isExtended());
		// HeaderCodec returns the device and command fields in slots that swap with isExtended,
		// hence the opposite index choice here and below.
		device = WifiDevice.toDevice(isExtended() ? headers[0] : headers[1]);
		boolean commandIdMatched = (COMMAND_ID == (isExtended() ? headers[1] : headers[0]));
		if (commandIdMatched) {
			// Only positive bytes count as enabled; Java bytes are signed, so 0x80 to 0xFF read as
			// negative and give false.
			enabled = (message[1] > 0);
			return true;
		}
		return false;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
