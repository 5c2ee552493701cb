package messages;

/**
 * Has the gimbal's Wi-Fi device join a network: the network name and its password (the Wi-Fi
 * device's credentials frame, protocol.wifi.message.WifiCredentialsMessage, carried over the
 * command link). The reply names the network that the device joined; an empty name means it did
 * not join.
 */
public class WifiJoinMessage extends BlCommandMessage {
    public static final int COMMAND = 0x37;

    public String ssid;
    public String password;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public String getSsid() {
        return ssid;
    }

    public WifiJoinMessage setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public WifiJoinMessage setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    protected void writeBody(Writer out) {
        out.str(ssid).str(password);
    }

    @Override
    protected void readBody(Reader in) {
        ssid = in.str();
        password = in.str();
    }
}
