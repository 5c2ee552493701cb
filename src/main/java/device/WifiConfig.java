/*
 * Carries a Wi-Fi SSID and password. The no-argument constructor starts both as empty strings, so
 * the @NonNull getters have a value before any setter runs.
 */
package device;

import androidx.annotation.NonNull;

public class WifiConfig {
    public String wifiSsid;
    public String wifiPsw;

    public WifiConfig() {
        this("", "");
    }

    @NonNull

    public String getWifiPsw() {
        return wifiPsw;
    }

    @NonNull

    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiPsw(@NonNull String wifiPsw) {
        this.wifiPsw = wifiPsw;
    }

    public void setWifiSsid(@NonNull String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public WifiConfig(String wifiSsid, String wifiPsw) {
        this.wifiSsid = wifiSsid;
        this.wifiPsw = wifiPsw;
    }
}
