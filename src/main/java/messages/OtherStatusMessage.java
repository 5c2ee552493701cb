/*
 * Sends a status name as a string followed by one status byte, and reads a reply with the same
 * layout back into name and status.
 */
package messages;

import com.dorratec.protocol.message.bl.other.OtherStatus;

/**
 * Asks for a named status.
 * The reply has the same body layout; it fills in the fields.
 */
public class OtherStatusMessage extends BlCommandMessage {
    public static final int COMMAND = 0x1C;

    public String name;
    public OtherStatus status;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public String getName() {
        return name;
    }

    public OtherStatusMessage setName(String name) {
        this.name = name;
        return this;
    }

    public OtherStatus getStatus() {
        return status;
    }

    public OtherStatusMessage setStatus(OtherStatus status) {
        this.status = status;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.str(name);
        // This byte follows the string to match readBody's order. A null status is sent as 0, and
        // the reply's byte is turned back into an OtherStatus by OtherStatus.from.
        out.u8(status == null ? 0 : status.code);
    }

    @Override
    protected void readBody(Reader in) {
        name = in.str();
        status = OtherStatus.from(in.u8());
    }
}
