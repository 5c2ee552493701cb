package protocol.wifi.message;

import java.util.Arrays;

/**
 * Session information that the Wi-Fi module sends in answer to DeviceInfoMessage (command 0x0b,
 * sub-command 0x05): it keeps the bytes after the header byte and the sub-command byte.
 */
public class SessionInfo {
    public final byte[] data;
    public final boolean extended;

    public SessionInfo(byte[] message, boolean extended) {
        this.extended = extended;
        this.data = message.length > 2 ? Arrays.copyOfRange(message, 2, message.length) : new byte[0];
    }

    public byte[] getData() {
        return data;
    }

    public boolean isExtended() {
        return extended;
    }
}
