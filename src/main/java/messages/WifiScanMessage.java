package messages;

/**
 * Starts (start true) or stops the Wi-Fi device's search for networks.
 * The reply has the same body layout; it fills in the fields.
 */
public class WifiScanMessage extends BlCommandMessage {
    public static final int COMMAND = 0x38;

    public boolean start;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public boolean isStart() {
        return start;
    }

    public WifiScanMessage setStart(boolean start) {
        this.start = start;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.bool(start);
    }

    @Override
    protected void readBody(Reader in) {
        start = in.bool();
    }
}
