package messages;

/**
 * Disconnects the Wi-Fi.
 * The reply has the same body layout; it fills in the fields.
 */
public class WifiDisconnectMessage extends BlCommandMessage {
    public static final int COMMAND = 0x21;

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
