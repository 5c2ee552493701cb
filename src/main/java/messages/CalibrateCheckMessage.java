package messages;

/**
 * Starts the calibration check.
 * The reply has the same body layout; it fills in the fields.
 */
public class CalibrateCheckMessage extends BlCommandMessage {
    public static final int COMMAND = 0x03;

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
