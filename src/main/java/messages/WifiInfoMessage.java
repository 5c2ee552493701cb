package messages;

import wifi.WifiInfo;

/** Asks for the Wi-Fi network that the module is on: its SSID and signal. */
public class WifiInfoMessage extends BlCommandMessage {
    public static final int COMMAND = 0x2F;

    public String ssid = "";
    public int signal;

    @Override
    public int getCommand() {
        return COMMAND;
    }

    public WifiInfo getInfo() {
        return new WifiInfo(ssid, signal);
    }

    @Override
    protected void writeBody(Writer out) {
        out.str(ssid).u8(signal);
    }

    @Override
    protected void readBody(Reader in) {
        ssid = in.str();
        signal = in.u8();
    }
}
