package protocol;

import messages.BlCommandMessage;

/**
 * A status report that the device pushes (older packet protocol).
 * The reply has the same body layout; it fills in the fields.
 */
public class StatusPacket extends BlCommandMessage {
    public static final int COMMAND = 0x40;

    public int status;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int getStatus() {
        return status;
    }

    public StatusPacket setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(status);
    }

    @Override
    protected void readBody(Reader in) {
        status = in.u8();
    }
}
