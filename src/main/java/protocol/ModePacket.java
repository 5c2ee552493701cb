package protocol;

import messages.BlCommandMessage;

/**
 * A mode report that the device pushes (older packet protocol).
 * The reply has the same body layout; it fills in the fields.
 */
public class ModePacket extends BlCommandMessage {
    public static final int COMMAND = 0x41;

    public int mode;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int getMode() {
        return mode;
    }

    public ModePacket setMode(int mode) {
        this.mode = mode;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(mode);
    }

    @Override
    protected void readBody(Reader in) {
        mode = in.u8();
    }
}
