/*
 * Queries Wi-Fi status with command 0x02. The request is the header plus a zero byte. A matching
 * reply's second byte is mapped to a WifiStatus.
 */
package protocol.wifi.message;

import com.dorratec.protocol.message.bl.wifi.WifiDevice;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;

import codec.HeaderCodec;
import wifi.WifiDeviceMessage;

public class WifiStatusMessage extends WifiDeviceMessage {
	public final int commandId = 0x02;

	public WifiStatus status;

	@Override
	public byte[] toBytes() {
		// Uses the literal 0x02 rather than commandId, so the two must stay in step.
		return new byte[]{
				HeaderCodec.encodeHeader(0x02, device, isExtended()),
				(byte) 0x00,
		};
	}

	@Override
	public boolean parseFrom(byte[] message) {
		byte[] headers = HeaderCodec.decodeHeader(message[0], isExtended());
		device = WifiDevice.toDevice(isExtended() ? headers[0] : headers[1]);
		boolean commandIdMatched = (commandId == (isExtended() ? headers[1] : headers[0]));
		if (commandIdMatched) {
			// WifiStatus.toStatus gets the raw signed byte, and a reply of only one byte throws
			// ArrayIndexOutOfBoundsException.
			status = WifiStatus.toStatus(message[1]);
			return true;
		}
		return false;
	}

	@Override
	public void clear() {
		status = null;
	}

	public WifiStatus getStatus() {
		return status;
	}

	public void setStatus(WifiStatus status) {
		this.status = status;
	}
}
