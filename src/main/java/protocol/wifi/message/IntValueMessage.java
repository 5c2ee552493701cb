/*
 * Handles command 0x08. toBytes sends the header and a zero byte, and parseFrom stores the second
 * byte of a matching reply as value.
 */
package protocol.wifi.message;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import codec.HeaderCodec;
import wifi.WifiDeviceMessage;

public class IntValueMessage extends WifiDeviceMessage {
	public static final int COMMAND_ID = 0x08;
	public int value;

	@Override
	public byte[] toBytes() {
		return new byte[]{
				HeaderCodec.encodeHeader(COMMAND_ID, device, isExtended()),
				0b0000_0000,
		};
	}

	@Override
	public void clear() {
		value = 0;
	}

	@Override
	public boolean parseFrom(byte[] message) {
		byte[] headers = HeaderCodec.decodeHeader(message[0], isExtended());
		device = WifiDevice.toDevice(isExtended() ? headers[0] : headers[1]);
		boolean commandIdMatched = (COMMAND_ID == (isExtended() ? headers[1] : headers[0]));
		if (commandIdMatched) {
			// Sign-extended from a byte, so value ranges from -128 to 127; a reply byte of 0x90
			// gives -112.
			value = message[1];
			return true;
		}
		return false;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
