package messages;

/**
 * Asks for the SSID of the gimbal's Wi-Fi module.
 * The reply has the same body layout; it fills in the fields.
 */
public class SsidMessage extends BlCommandMessage {
    public static final int COMMAND = 0x07;

    public String ssid;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public String getSsid() {
        return ssid;
    }

    public SsidMessage setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.str(ssid);
    }

    @Override
    protected void readBody(Reader in) {
        ssid = in.str();
    }
}
