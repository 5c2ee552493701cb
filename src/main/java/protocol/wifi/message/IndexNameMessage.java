/*
 * Handles command 0x07. toBytes sends the header and one index byte. parseFrom reads back an index
 * byte followed by a UTF-8 name.
 */
package protocol.wifi.message;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;

import java.nio.charset.Charset;

import codec.HeaderCodec;
import wifi.WifiDeviceMessage;

public class IndexNameMessage extends WifiDeviceMessage {
	public final int commandId = 0x07;

	public int index;
	public String name;

	@Override
	public byte[] toBytes() {
		// The cast keeps only the low 8 bits, so an index of 300 goes out as 44.
		return new byte[]{
				HeaderCodec.encodeHeader(0x07, device, isExtended()),
				(byte) index,
		};
	}

	@Override
	public void clear() {
		index = 0;
		name = null;
	}

	@Override
	public boolean parseFrom(byte[] message) {
		byte[] headers = HeaderCodec.decodeHeader(message[0], isExtended());
		device = WifiDevice.toDevice(isExtended() ? headers[0] : headers[1]);
		boolean commandIdMatched = (commandId == (isExtended() ? headers[1] : headers[0]));
		if (commandIdMatched) {
			// Read as a signed byte, so 0xFF on the wire gives an index of -1.
			index = message[1];
			// The name starts at offset 2 and stops one byte before the end: a 6-byte frame yields
			// bytes 2 to 4. A frame shorter than 3 bytes gives a negative length and throws.
			name = new String(message, 2, message.length - 3, Charset.forName("utf-8"));
			return true;
		}
		return false;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return name;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setName(String name) {
		this.name = name;
	}
}
