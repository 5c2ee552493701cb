/*
 * Joins a Wi-Fi network by SSID and reports the result through a ConnectCallback. connect reuses a
 * saved configuration with that SSID or adds a new one, then enables it and posts a 10 s timeout
 * on the main-thread handler. StateReceiver watches network-state broadcasts and reports success
 * when the current network id equals targetNetworkId, which also cancels the timeout. The fields
 * listener, connected, targetSsid and targetNetworkId are shared by connect, the receiver, the
 * timeout and reset. A switch to a new network is only seen as success while the receiver is
 * registered, and createWifiLock must run before either lock-acquiring method.
 */
package com.dorratec.zyplay.app.cam.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class WifiController {
    public StateReceiver stateReceiver;
    public WifiManager.WifiLock wifiLock;
    public final WifiManager wifiManager;
    public ConnectCallback listener;
    /**
     * Becomes true once success is reported for the current attempt. It stops further onSuccess
     * calls, and it stops the failure path from removing the network or calling onFailure.
     */
    public boolean connected = false;
    /**
     * Holds the id of the saved or newly added configuration. It is -1 after reset or when
     * addNetwork rejects the configuration.
     */
    public int targetNetworkId;

    /**
     * Bound to the main looper, so timeoutTask runs on the same thread as a receiver registered
     * without a handler.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public String targetSsid;
    /**
     * Reads targetSsid when it fires rather than when it was posted, so it always acts on the SSID
     * of the latest connect.
     */
    public Runnable timeoutTask = () -> {
        handleConnectFailure(targetSsid);
    };

    /**
     * Selects which security block createConfiguration fills in; the int values are only read back
     * through getValue.
     */
    public enum WifiType {
        WIFI_CIPHER_NOPASS(0),
        WIFI_CIPHER_WEP(1),
        WIFI_CIPHER_WPA(2),
        WIFI_CIPHER_WPA2(3);

        private final int value;

        WifiType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public interface ConnectCallback {
        void onFailure();

        void onSuccess();
    }

    /**
     * Used by the timeout and by connect when no network id could be obtained. If success has not
     * been reported, every saved configuration for the SSID is removed and then onFailure is
     * called; once connected is true, it does nothing.
     */
    public final void handleConnectFailure(String ssid) {
        if (!connected) {
            removeConfiguredNetwork(ssid);
        }
        if (listener != null && !connected) {
            listener.onFailure();
        }
    }

    public WifiController(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * wifiLock stays null until createWifiLock has run.
     */
    public void acquireWifiLock() {
        wifiLock.acquire();
    }

    /** Turns Wi-Fi on when it is off, so a network can be joined. */
    public void openWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    public void disableWifi() {
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        }
    }

    /**
     * Defaults to WPA2, which createConfiguration handles exactly like WPA.
     */
    public int connect(final String ssid, final String pwd, ConnectCallback listener) {
        return connect(ssid, pwd, WifiType.WIFI_CIPHER_WPA2, listener);
    }

    /**
     * Returns the network id being joined, or -1 when addNetwork fails. A saved configuration with
     * the same SSID is reused unchanged, so pwd and wifiCipherType only matter for an SSID that is
     * not yet saved.
     */
    public int connect(final String ssid, final String pwd, WifiType wifiCipherType, ConnectCallback listener) {
        // Cancels a timer left by an earlier attempt, so it cannot fail this one.
        handler.removeCallbacks(timeoutTask);
        this.listener = listener;
        connected = false;
        this.targetSsid = ssid;
        WifiConfiguration tempConfig = findConfiguredNetwork(ssid);
        if (tempConfig != null) {
            targetNetworkId = tempConfig.networkId;
        } else {
            tempConfig = createConfiguration(ssid, pwd, wifiCipherType);
            targetNetworkId = wifiManager.addNetwork(tempConfig);
        }
        // addNetwork returns -1 when the framework rejects the configuration. Failure is then
        // reported synchronously, before any timeout is posted.
        if (targetNetworkId == -1) {
            handleConnectFailure(targetSsid);
            return -1;
        }
        // 如果当前添加的 netId 和 wifi manager 的 netId 一致，直接连接
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            int curNetId = wifiInfo.getNetworkId();
            // -1 means the device is not on any network, so there is nothing to compare or clean
            // up.
            if (curNetId != -1) {
                // Already on the target: success is reported at once, no timeout is posted and
                // connected is set so later broadcasts do not report success again.
                if (curNetId == targetNetworkId) {
                    connected = true;
                    if (this.listener != null) {
                        this.listener.onSuccess();
                    }
                    return targetNetworkId;
                } else { // 如果当前 wifi manager 的 netId 已经是其他，清理之前的设置
                    wifiManager.disconnect();
                    wifiManager.removeNetwork(curNetId);
                    wifiManager.enableNetwork(curNetId, false);
                }
            }
        }
        // Passing true asks the framework to connect now; in this API it also disables other saved
        // networks.
        wifiManager.enableNetwork(targetNetworkId, true);
        // No timeout is posted without a listener, so a failed attempt then leaves its
        // configuration saved.
        if (this.listener != null) {
            handler.postDelayed(timeoutTask, 10000);
        }
        return targetNetworkId;
    }

    /**
     * Clears every allowed-set before filling it, so a fresh configuration carries only the bits
     * chosen for its type. Open networks get key management NONE. WEP puts pwd in wepKeys[0] with
     * shared auth. WPA and WPA2 put it in preSharedKey with WPA_PSK over both WPA and RSN.
     */
    public final WifiConfiguration createConfiguration(String ssid, String pwd, WifiType type) {
        WifiConfiguration tempConfig = new WifiConfiguration();
        tempConfig.allowedAuthAlgorithms.clear();
        tempConfig.allowedGroupCiphers.clear();
        tempConfig.allowedKeyManagement.clear();
        tempConfig.allowedPairwiseCiphers.clear();
        tempConfig.allowedProtocols.clear();

        // The framework expects ASCII SSIDs in double quotes; for example, ssid Cam is stored as
        // "Cam" with the quotes included. findConfiguredNetwork and removeConfiguredNetwork
        // compare against this quoted form.
        tempConfig.SSID = "\"" + ssid + "\"";
        if (type == WifiType.WIFI_CIPHER_NOPASS) {
            // nopass
            tempConfig.wepKeys[0] = "";
            tempConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            tempConfig.wepTxKeyIndex = 0;
        } else if (type == WifiType.WIFI_CIPHER_WEP) {
            // wep
            tempConfig.hiddenSSID = true;
            tempConfig.wepKeys[0] = "\"" + pwd + "\"";
            tempConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            tempConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            tempConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            tempConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            tempConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            tempConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            tempConfig.wepTxKeyIndex = 0;
        } else if (type == WifiType.WIFI_CIPHER_WPA || type == WifiType.WIFI_CIPHER_WPA2) {
            // wpa / wpa2
            tempConfig.hiddenSSID = true;
            tempConfig.preSharedKey = "\"" + pwd + "\"";
            tempConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            tempConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            tempConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            tempConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            tempConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            tempConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            tempConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            tempConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            tempConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            tempConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            tempConfig.status = WifiConfiguration.Status.ENABLED;
        }
        return tempConfig;
    }

    public void createWifiLock(String lockName) {
        wifiLock = wifiManager.createWifiLock(lockName);
    }

    /**
     * Drops the listener and the pending timeout before disconnecting, so the resulting broadcasts
     * report nothing for the old attempt. The id passed in is what gets disabled, not the
     * targetNetworkId that is being cleared.
     */
    public void reset(int targetNetId) {
        listener = null;
        handler.removeCallbacks(timeoutTask);
        targetSsid = null;
        targetNetworkId = -1;
        connected = false;
        disableNetwork(targetNetId);
    }

    public final void disableNetwork(int netId) {
        wifiManager.disableNetwork(netId);
        wifiManager.disconnect();
    }

    /**
     * The loop keeps overwriting its match, so when several saved configurations share the SSID,
     * the last one in the list is returned. The result is null when none match or when the list is
     * null.
     */
    public final WifiConfiguration findConfiguredNetwork(final String ssid) {
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        WifiConfiguration exsitsConfig = null;
        if (existingConfigs != null && !existingConfigs.isEmpty()) {
            for (WifiConfiguration existingConfig : existingConfigs) {
                if (existingConfig.SSID != null && existingConfig.SSID.equals("\"" + ssid + "\"")) {
                    exsitsConfig = existingConfig;
                }
            }
        }
        return exsitsConfig;
    }

    public void enableWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    /**
     * Each call creates and stores a new receiver. Only the one stored last can be removed by
     * unregisterStateReceiver, which must use the same context.
     */
    public void registerStateReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        stateReceiver = new StateReceiver();
        context.registerReceiver(stateReceiver, intentFilter);
    }

    /**
     * Checks isHeld first so a still-held lock is not acquired again; wifi locks are
     * reference-counted by default.
     */
    public void reacquireWifiLock() {
        if (!wifiLock.isHeld()) {
            wifiLock.acquire();
        }
    }

    /**
     * Unlike findConfiguredNetwork, this removes every saved configuration whose quoted SSID
     * matches.
     */
    public final void removeConfiguredNetwork(String ssid) {
        List<WifiConfiguration> existingConfigs = wifiManager.getConfiguredNetworks();
        if (existingConfigs != null && !existingConfigs.isEmpty()) {
            for (WifiConfiguration existingConfig : existingConfigs) {
                if (existingConfig.SSID != null && existingConfig.SSID.equals("\"" + ssid + "\"")) {
                    wifiManager.removeNetwork(existingConfig.networkId);
                }
            }
        }
    }

    /**
     * Also clears the listener, so a timeout still pending can remove the network but can no
     * longer call onFailure.
     */
    public void unregisterStateReceiver(Context context) {
        if (stateReceiver != null) {
            context.unregisterReceiver(stateReceiver);
            stateReceiver = null;
        }
        listener = null;
    }

    public class StateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The current network id is read from WifiManager rather than from the intent extras.
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action) && wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    int currentNetworkId = wifiInfo.getNetworkId();
                    // Success needs a listener, no earlier success, a current network, and that
                    // network's id equal to the target. For example, with target 5 and current 3
                    // nothing happens, and the next broadcast or the timeout decides.
                    if (listener != null && !connected && currentNetworkId != -1) {
                        if (targetNetworkId != -1 && currentNetworkId == targetNetworkId) {
                            listener.onSuccess();
                            // Cancelling here stops the 10 s timeout from removing a network that
                            // has just connected.
                            handler.removeCallbacks(timeoutTask);
                            connected = true;
                        }
                    }
                }
            }
        }
    }
}
