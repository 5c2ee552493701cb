package messages;

/**
 * The heartbeat that keeps the link alive.
 * The reply has the same body layout; it fills in the fields.
 */
public class HeartbeatMessage extends BlCommandMessage {
    public static final int COMMAND = 0x33;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    @Override
    protected void writeBody(Writer out) {

    }

    @Override
    protected void readBody(Reader in) {

    }
}
