package messages;

import com.dorratec.protocol.message.bl.otherevent.MoveLineStatus;

/**
 * Reads or sets the move line status.
 * The reply has the same body layout; it fills in the fields.
 */
public class MoveLineMessage extends BlCommandMessage {
    public static final int COMMAND = 0x28;

    public MoveLineStatus status;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public MoveLineStatus getStatus() {
        return status;
    }

    public MoveLineMessage setStatus(MoveLineStatus status) {
        this.status = status;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(status == null ? 0 : status.value);
    }

    @Override
    protected void readBody(Reader in) {
        status = MoveLineStatus.toMoveLineStatus(in.u8());
    }
}
