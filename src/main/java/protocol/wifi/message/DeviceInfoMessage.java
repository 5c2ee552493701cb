/*
 * Requests session information under command 0x0b, sub-command 0x05, with a three-byte frame
 * ending in a zero byte. A reply is accepted only when both ids match. The decoding of the rest of
 * the reply is handed to SessionInfo.
 */
package protocol.wifi.message;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import codec.HeaderCodec;
import wifi.WifiDeviceMessage;

public class DeviceInfoMessage extends WifiDeviceMessage {
	public static final int COMMAND_ID = 0x0b;
	public static final int SUB_COMMAND_ID = 0x05;

	public SessionInfo info;

	@Override
	public byte[] toBytes() {
		return new byte[]{
				HeaderCodec.encodeHeader(COMMAND_ID, device, isExtended()),
				SUB_COMMAND_ID,
				0x00,
		};
	}

	@Override
	public void clear() {
		info = null;
	}

	@Override
	public boolean parseFrom(byte[] message) {
		byte[] headers = HeaderCodec.decodeHeader(message[0], isExtended());
		device = WifiDevice.toDevice(isExtended() ? headers[0] : headers[1]);
		boolean commandIdMatched = (COMMAND_ID == (isExtended() ? headers[1] : headers[0]));
		// Several messages share command 0x0b and differ only in the second byte, so a reply with
		// another sub-command is rejected here and info keeps its old value.
		if (commandIdMatched && message[1] == SUB_COMMAND_ID) {
			// SessionInfo gets the whole frame and the extended flag and decodes the payload
			// itself.
			info = new SessionInfo(message, isExtended());
			return true;
		}
		return false;
	}

	public SessionInfo getInfo() {
		return info;
	}
}
