package messages;

/**
 * Stops what the gimbal is running.
 * The reply has the same body layout; it fills in the fields.
 */
public class StopMessage extends BlCommandMessage {
    public static final int COMMAND = 0x04;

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
