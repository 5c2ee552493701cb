package messages;

/**
 * Asks for the Wi-Fi signal.
 * The reply has the same body layout; it fills in the fields.
 */
public class WifiSignalMessage extends BlCommandMessage {
    public static final int COMMAND = 0x15;

    public int signal;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public int getSignal() {
        return signal;
    }

    public WifiSignalMessage setSignal(int signal) {
        this.signal = signal;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.u8(signal);
    }

    @Override
    protected void readBody(Reader in) {
        signal = in.u8();
    }
}
