/*
 * Parses the reply to command 0x0b, sub-command 0x04, into width and height. Each dimension is a
 * 16-bit unsigned value built from two consecutive bytes, with the isExtended flag passed to
 * ByteUtils. The device found in the header goes into the inherited device field.
 */
package protocol.wifi.message;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import codec.HeaderCodec;
import util.ByteUtils;
import wifi.WifiDeviceMessage;

public class DeviceSizeMessage extends WifiDeviceMessage {
	public static final int COMMAND_ID = 0x0b;
	public static final int SUB_COMMAND = 0x04;

	public WifiDevice wifiDevice;
	public int width;
	public int height;

	@Override
	public byte[] toBytes() {
		return null;
	}

	@Override
	public void clear() {
		wifiDevice = null;
		width = 0;
		height = 0;
	}

	@Override
	public boolean parseFrom(byte[] message) {
		byte[] headers = HeaderCodec.decodeHeader(message[0], isExtended());
		device = WifiDevice.toDevice(isExtended() ? headers[0] : headers[1]);
		boolean commandIdMatched = (COMMAND_ID == (isExtended() ? headers[1] : headers[0]));
		// A matching reply must hold at least six bytes, or the reads below throw
		// ArrayIndexOutOfBoundsException.
		if (commandIdMatched && message[1] == SUB_COMMAND) {
			// Width comes from bytes 2 and 3 and height from bytes 4 and 5; isExtended is
			// forwarded so ByteUtils can choose how to combine the pair.
			width = ByteUtils.readUnsignedShort(message[2], message[3], isExtended());
			height = ByteUtils.readUnsignedShort(message[4], message[5], isExtended());
			return true;
		}
		return false;
	}


	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
