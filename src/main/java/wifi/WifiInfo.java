package wifi;

/** The Wi-Fi network that the gimbal's module is on: its name and signal. */
public final class WifiInfo {
    public final String ssid;
    public final int signal;

    public WifiInfo(String ssid, int signal) {
        this.ssid = ssid;
        this.signal = signal;
    }

    public String getSsid() {
        return ssid;
    }

    public int getSignal() {
        return signal;
    }

    @Override
    public String toString() {
        return "WifiInfo{ssid=" + ssid + ", signal=" + signal + "}";
    }
}
