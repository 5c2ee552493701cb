/*
 * Exchanges a pair of small integers under command 0x0b, sub-command 0x03. Both directions use the
 * same four-byte layout: header, sub-command, first, second. Replies with a different sub-command
 * are rejected.
 */
package protocol.wifi.message;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import codec.HeaderCodec;
import wifi.WifiDeviceMessage;

public class IntPairMessage extends WifiDeviceMessage {
	public static final int COMMAND_ID = 0x0b;
	public static final int SUB_COMMAND = 0x03;

	public int first;
	public int second;

	@Override
	public byte[] toBytes() {
		// Each value is truncated to its low byte, so values outside -128..255 do not survive the
		// round trip; 256 is sent as 0.
		return new byte[]{
				HeaderCodec.encodeHeader(COMMAND_ID, device, isExtended()),
				SUB_COMMAND,
				(byte) first,
				(byte) second,
		};
	}

	@Override
	public void clear() {
		first = 0;
		second = 0;
	}

	@Override
	public boolean parseFrom(byte[] message) {
		byte[] headers = HeaderCodec.decodeHeader(message[0], isExtended());
		device = WifiDevice.toDevice(isExtended() ? headers[0] : headers[1]);
		boolean commandIdMatched = (COMMAND_ID == (isExtended() ? headers[1] : headers[0]));
		if (commandIdMatched && message[1] == SUB_COMMAND) {
			// Bytes are sign-extended, so a sent 200 parses back as -56.
			first = message[2];
			// A matching reply shorter than four bytes throws ArrayIndexOutOfBoundsException here.
			second = message[3];
			return true;
		}
		return false;
	}

	public int getFirst() {
		return first;
	}

	public int getSecond() {
		return second;
	}

	public void setFirst(int first) {
		this.first = first;
	}

	public void setSecond(int second) {
		this.second = second;
	}
}
