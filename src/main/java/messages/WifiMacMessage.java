package messages;

/**
 * Asks for the MAC address of the gimbal's Wi-Fi module.
 * The reply has the same body layout; it fills in the fields.
 */
public class WifiMacMessage extends BlCommandMessage {
    public static final int COMMAND = 0x06;

    public String mac;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public String getMac() {
        return mac;
    }

    public WifiMacMessage setMac(String mac) {
        this.mac = mac;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.str(mac);
    }

    @Override
    protected void readBody(Reader in) {
        mac = in.str();
    }
}
