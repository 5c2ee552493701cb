package messages;

/**
 * Switches the gimbal's Wi-Fi on or off.
 * The reply has the same body layout; it fills in the fields.
 */
public class WifiSwitchMessage extends BlCommandMessage {
    public static final int COMMAND = 0x19;

    public boolean on;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public boolean getOn() {
        return on;
    }

    public WifiSwitchMessage setOn(boolean on) {
        this.on = on;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.bool(on);
    }

    @Override
    protected void readBody(Reader in) {
        on = in.bool();
    }
}
