/*
 * Sends and reads an on/off flag together with a PelmeFen brand under command 11, sub-command 6.
 * The flag and the brand code share the third byte, combined by ByteUtils.pack. Unpacking with the
 * same call in parseFrom recovers both.
 */
package protocol.wifi.message;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;

import codec.HeaderCodec;
import util.ByteUtils;
import wifi.WifiDeviceMessage;

public class PelmeFenMessage extends WifiDeviceMessage {
	public static final int COMMAND_ID = 11;
	public static final int SUB_COMMAND = 6;

	public static final int FLAG_ON = 0b0000_0000;
	/**
	 * Only the high bit marks off; FLAG_ON is zero, so being on is encoded as that bit being
	 * clear.
	 */
	public static final int FLAG_OFF = 0b1000_0000;

	public boolean enabled;
	public PelmeFen brand;

	{
		// Runs clear at construction so brand starts as PelmeFen.ERROR instead of null before
		// toBytes can use it.
		clear();
	}

	@Override
	public byte[] toBytes() {
		return new byte[]{
				HeaderCodec.encodeHeader(COMMAND_ID, device, isExtended()),
				SUB_COMMAND,
				ByteUtils.pack(
						(byte) (enabled ? FLAG_ON : FLAG_OFF),
						(byte) PelmeFen.to(brand),
						isExtended()),
		};
	}

	@Override
	public void clear() {
		enabled = false;
		brand = PelmeFen.ERROR;
	}

	@Override
	public boolean parseFrom(byte[] message) {
		byte[] headers = HeaderCodec.decodeHeader(message[0], isExtended());
		device = WifiDevice.toDevice(isExtended() ? headers[0] : headers[1]);
		boolean commandIdMatched = (COMMAND_ID == (isExtended() ? headers[1] : headers[0]));
		if (commandIdMatched && message[1] == SUB_COMMAND) {
			// Undoes toBytes' packing (a nibble swap unless extended): the high bit is the on/off
			// flag and the low nibble the brand.
			byte packed = ByteUtils.pack(message[2], message[2], isExtended());
			// Enabled exactly when the high bit is clear; a packed byte of 0x83 is off, 0x03 is
			// on.
			enabled = (packed & FLAG_OFF) == 0;
			// PelmeFen.from receives the packed byte, including the flag bit.
			brand = PelmeFen.from(packed);
			return true;
		}
		return false;
	}

	public PelmeFen getBrand() {
		return brand;
	}

	public void setBrand(PelmeFen brand) {
		this.brand = brand;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
