/*
 * Handles command 0x04. toBytes sends the header followed by 1 when enabled and 0 otherwise.
 * parseFrom only records the device and reports whether the command id matches; it never reads the
 * payload, so enabled keeps whatever value it had.
 */
package protocol.wifi.message;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import codec.HeaderCodec;
import wifi.WifiDeviceMessage;

public class BooleanPowerMessage extends WifiDeviceMessage {
	/**
	 * toBytes writes the literal 0x04 rather than this field, so a change to one must be matched
	 * in the other.
	 */
	public final int commandId = 0x04;

	public boolean enabled;

	@Override
	public byte[] toBytes() {
		return new byte[]{
				HeaderCodec.encodeHeader(0x04, device, isExtended()),
				(byte) (enabled ? 0x01 : 0x00),
		};
	}

	@Override
	public boolean parseFrom(byte[] message) {
		byte[] headers = HeaderCodec.decodeHeader(message[0], isExtended());
		device = WifiDevice.toDevice(isExtended() ? headers[0] : headers[1]);
		// The device field is updated even when the command id does not match.
		boolean commandIdMatched = (commandId == (isExtended() ? headers[1] : headers[0]));
		return commandIdMatched;
	}

	@Override
	public void clear() {
		enabled = false;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
