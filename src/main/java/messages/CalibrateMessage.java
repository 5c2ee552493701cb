package messages;

/**
 * Starts the gimbal calibration.
 * The reply has the same body layout; it fills in the fields.
 */
public class CalibrateMessage extends BlCommandMessage {
    public static final int COMMAND = 0x02;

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
