package messages;

/**
 * Asks whether the Wi-Fi is on.
 * The reply has the same body layout; it fills in the fields.
 */
public class WifiStateMessage extends BlCommandMessage {
    public static final int COMMAND = 0x2E;

    public boolean state;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public boolean getState() {
        return state;
    }

    public WifiStateMessage setState(boolean state) {
        this.state = state;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.bool(state);
    }

    @Override
    protected void readBody(Reader in) {
        state = in.bool();
    }
}
