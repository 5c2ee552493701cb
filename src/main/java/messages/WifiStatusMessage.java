package messages;

import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;

/**
 * Asks for the status of the gimbal's Wi-Fi.
 * The reply has the same body layout; it fills in the fields.
 */
public class WifiStatusMessage extends BlCommandMessage {
    public static final int COMMAND = 0x09;

    public WifiStatus status;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public WifiStatus getStatus() {
        return status;
    }

    public WifiStatusMessage setStatus(WifiStatus status) {
        this.status = status;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(status == null ? WifiStatus.CODE_DISABLE : WifiStatus.toCode(status));
    }

    @Override
    protected void readBody(Reader in) {
        status = WifiStatus.toStatus(in.u8());
    }
}
