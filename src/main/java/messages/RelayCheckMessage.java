package messages;

/**
 * Asks whether the Wi-Fi status comes through the relay.
 * The reply has the same body layout; it fills in the fields.
 */
public class RelayCheckMessage extends BlCommandMessage {
    public static final int COMMAND = 0x2C;

    public boolean result;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public boolean getResult() {
        return result;
    }

    public RelayCheckMessage setResult(boolean result) {
        this.result = result;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.bool(result);
    }

    @Override
    protected void readBody(Reader in) {
        result = in.bool();
    }
}
