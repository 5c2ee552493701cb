/*
 * Works with command 0x0b, sub-command 0x02. The request carries only a mode byte. The reply
 * carries the mode again plus a 16-bit unsigned value.
 */
package protocol.wifi.message;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import codec.HeaderCodec;
import util.ByteUtils;
import wifi.WifiDeviceMessage;

public class ModeValueMessage extends WifiDeviceMessage {
	public static final int COMMAND_ID = 0x0b;
	public static final int SUB_COMMAND = 0x02;

	public int mode;
	public int value;

	@Override
	public byte[] toBytes() {
		// value is not sent; only mode is written, truncated to its low byte.
		return new byte[]{
				HeaderCodec.encodeHeader(COMMAND_ID, device, isExtended()),
				SUB_COMMAND,
				(byte) mode,
		};
	}

	@Override
	public void clear() {
		mode = 0;
		value = 0;
	}

	@Override
	public boolean parseFrom(byte[] message) {
		byte[] headers = HeaderCodec.decodeHeader(message[0], isExtended());
		device = WifiDevice.toDevice(isExtended() ? headers[0] : headers[1]);
		boolean commandIdMatched = (COMMAND_ID == (isExtended() ? headers[1] : headers[0]));
		// The reply needs at least five bytes: the header, the sub-command, mode in byte 2 and the
		// two value bytes.
		if (commandIdMatched && message[1] == SUB_COMMAND) {
			// Signed byte read, so mode 0xFF parses as -1 even though value below is unsigned.
			mode = message[2];
			// isExtended is forwarded to ByteUtils along with bytes 3 and 4, matching how
			// DeviceSizeMessage reads its dimensions.
			value = ByteUtils.readUnsignedShort(message[3], message[4], isExtended());
			return true;
		}
		return false;
	}

	public int getMode() {
		return mode;
	}

	public int getValue() {
		return value;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
