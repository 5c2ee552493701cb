/*
 * Carries the new hotspot password followed by one status byte. writeBody and readBody walk the
 * two fields in the same order, so the reply overwrites both on this same object.
 */
package messages;

import com.dorratec.protocol.message.bl.wifi.hotspot.HotspotStatus;

/**
 * Sets the hotspot password.
 * The reply has the same body layout; it fills in the fields.
 */
public class HotspotPasswordMessage extends BlCommandMessage {
    public static final int COMMAND = 0x30;

    public String password;
    public HotspotStatus status;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public String getPassword() {
        return password;
    }

    public HotspotPasswordMessage setPassword(String password) {
        this.password = password;
        return this;
    }

    public HotspotStatus getStatus() {
        return status;
    }

    public HotspotPasswordMessage setStatus(HotspotStatus status) {
        this.status = status;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.str(password);
        // The status byte must stay after the string because readBody takes the string first. A
        // null status is sent as HotspotStatus.CODE_NONE.
        out.u8(status == null ? HotspotStatus.CODE_NONE : HotspotStatus.toCode(status));
    }

    @Override
    protected void readBody(Reader in) {
        password = in.str();
        status = HotspotStatus.toStatus(in.u8());
    }
}
