package messages;

import com.dorratec.protocol.message.bl.other.Status;

/**
 * Asks for the gimbal status.
 * The reply has the same body layout; it fills in the fields.
 */
public class GimbalStatusMessage extends BlCommandMessage {
    public static final int COMMAND = 0x01;

    public Status status;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public Status getStatus() {
        return status;
    }

    public GimbalStatusMessage setStatus(Status status) {
        this.status = status;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(status == null ? 0 : status.code);
    }

    @Override
    protected void readBody(Reader in) {
        status = Status.from(in.u8());
    }
}
