/*
 * Handles command 0x03. toBytes sends the header and a single byte, 1 for on and 0 for off.
 * parseFrom sets the device and returns whether the reply's command id is 0x03, without reading
 * any payload into on.
 */
package protocol.wifi.message;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import codec.HeaderCodec;
import wifi.WifiDeviceMessage;

public class BooleanSettingMessage extends WifiDeviceMessage {
	/**
	 * toBytes uses the literal 0x03 instead of this field, so both must stay equal.
	 */
	public final int commandId = 0x03;

	public boolean on;

	@Override
	public byte[] toBytes() {
		return new byte[]{
				HeaderCodec.encodeHeader(0x03, device, isExtended()),
				(byte) (on ? 0x01 : 0x00),
		};
	}

	@Override
	public boolean parseFrom(byte[] message) {
		byte[] headers = HeaderCodec.decodeHeader(message[0], isExtended());
		device = WifiDevice.toDevice(isExtended() ? headers[0] : headers[1]);
		// The slot holding the command id depends on isExtended, mirroring how HeaderCodec orders
		// its result.
		boolean commandIdMatched = (commandId == (isExtended() ? headers[1] : headers[0]));
		return commandIdMatched;
	}

	@Override
	public void clear() {
		on = false;
	}

	public boolean isOn() {
		return on;
	}

	public void setOn(boolean on) {
		this.on = on;
	}
}
