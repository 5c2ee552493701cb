package messages;

/**
 * Opens or closes the gimbal's Wi-Fi mode.
 * The reply has the same body layout; it fills in the fields.
 */
public class WifiModeMessage extends BlCommandMessage {
    public static final int COMMAND = 0x0A;

    public boolean enabled;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public WifiModeMessage setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.bool(enabled);
    }

    @Override
    protected void readBody(Reader in) {
        enabled = in.bool();
    }
}
