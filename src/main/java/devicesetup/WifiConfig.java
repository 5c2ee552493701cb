/*
 * Carries a Wi-Fi network name and password as a mutable pair, with public fields beside accessors
 * annotated as non-null.
 */
package devicesetup;

import androidx.annotation.NonNull;

public class WifiConfig {
    /**
     * Starts both fields as empty strings rather than null, matching the non-null getters.
     */
    public WifiConfig() {
        this("", "");
    }

    public WifiConfig(String wifiSsid, String wifiPassword) {
        this.wifiSsid = wifiSsid;
        this.wifiPassword = wifiPassword;
    }

    @NonNull
    public String getWifiPassword() {
        return wifiPassword;
    }

    @NonNull
    public String getWifiSsid() {
        return wifiSsid;
    }

    public void setWifiPassword(@NonNull String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public void setWifiSsid(@NonNull String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public String wifiSsid;

    public String wifiPassword;
}
