// Stand-in for the phone's Wi-Fi radio under the host, built on Robolectric's ShadowWifiManager
// (registered for every run in robolectric.properties). Its scan finds the networks on the air: the
// network of each running camera stand-in (wificam.CameraStandIn.ON_AIR, WPA2) beside one other
// WPA2 network. A network the app saves and enables (addNetwork, enableNetwork(id, true)) is joined
// when it is on the air and its saved key is that network's password: the connection info then
// gives its SSID and network id, and NETWORK_STATE_CHANGED_ACTION (CONNECTED) goes out, as on a
// phone. A wrong key or a network not on the air is not joined. disconnect, and disabling or
// removing the joined network, leave it (DISCONNECTED). Not a model of any real radio.
package wificam;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(WifiManager.class)
public class PhoneWifi extends ShadowWifiManager {
    /** The other network on the air, and its password. */
    public static final String OTHER_SSID = "Home-WLAN";
    public static final String OTHER_PASSWORD = "home-2400";
    private static final String WPA2 = "[WPA2-PSK-CCMP][RSN-PSK-CCMP][ESS]";

    private int joinedId = -1;

    /** SSID to password of each network on the air. */
    private static Map<String, String> onAir() {
        Map<String, String> air = new LinkedHashMap<>();
        for (CameraStandIn camera : CameraStandIn.ON_AIR) {
            air.put(camera.ssid, camera.password);
        }
        air.put(OTHER_SSID, OTHER_PASSWORD);
        return air;
    }

    @Implementation
    @Override
    protected List<ScanResult> getScanResults() {
        List<ScanResult> found = new ArrayList<>();
        int n = 0;
        for (String ssid : onAir().keySet()) {
            ScanResult result = new ScanResult();
            result.SSID = ssid;
            result.BSSID = String.format("02:00:00:00:00:%02x", ++n);
            result.capabilities = WPA2;
            result.frequency = 2412;
            result.level = -50;
            found.add(result);
        }
        return found;
    }

    @Implementation
    @Override
    protected boolean enableNetwork(int netId, boolean attemptConnect) {
        boolean known = super.enableNetwork(netId, attemptConnect);
        if (known && attemptConnect) {
            join(netId);
        }
        return known;
    }

    @Implementation
    @Override
    protected boolean disableNetwork(int netId) {
        if (netId == joinedId) {
            leave();
        }
        return super.disableNetwork(netId);
    }

    @Implementation
    @Override
    protected boolean removeNetwork(int netId) {
        if (netId == joinedId) {
            leave();
        }
        return super.removeNetwork(netId);
    }

    @Implementation
    protected boolean disconnect() {
        leave();
        return true;
    }

    private void join(int netId) {
        WifiConfiguration config = null;
        for (WifiConfiguration saved : getConfiguredNetworks()) {
            if (saved.networkId == netId) {
                config = saved;
            }
        }
        String ssid = config == null || config.SSID == null ? null : config.SSID.replaceAll("^\"|\"$", "");
        String password = ssid == null ? null : onAir().get(ssid);
        boolean keyMatches = password != null && config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)
                && ("\"" + password + "\"").equals(config.preSharedKey);
        if (!keyMatches) {
            return;
        }
        if (joinedId != -1) {
            leave();
        }
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = Shadow.extract(info);
        shadow.setSSID(ssid);
        shadow.setNetworkId(netId);
        shadow.setBSSID("02:00:00:00:00:00");
        shadow.setSupplicantState(SupplicantState.COMPLETED);
        shadow.setInetAddress(InetAddress.getLoopbackAddress());
        setConnectionInfo(info);
        joinedId = netId;
        announce(NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED, info);
    }

    private void leave() {
        if (joinedId == -1) {
            return;
        }
        joinedId = -1;
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = Shadow.extract(info);
        shadow.setNetworkId(-1);
        shadow.setSupplicantState(SupplicantState.DISCONNECTED);
        setConnectionInfo(info);
        announce(NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED, info);
    }

    private static void announce(NetworkInfo.DetailedState detailed, NetworkInfo.State state, WifiInfo info) {
        NetworkInfo network = ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state);
        Intent intent = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, network)
                .putExtra(WifiManager.EXTRA_WIFI_INFO, info);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }
}
