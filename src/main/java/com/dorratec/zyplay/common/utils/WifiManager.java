/*
 * Tracks whether the device's Wi-Fi is connected and to which SSID by listening for the platform's
 * network state broadcasts. register creates one receiver on the application context and looks up
 * the system Wi-Fi service, so it must run before queryCurrentSsid, which reads that service. Each
 * CONNECTED or DISCONNECTED broadcast updates connected and ssid, posts a WifiStateInfo to
 * stateLiveData for observers and calls the current listener. unregister drops the receiver and
 * the listener, and updateSsidIfChanged lets callers refresh the stored SSID without waiting for a
 * broadcast.
 */
package com.dorratec.zyplay.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import annotation.KeepAnnotation;
import app.muxer.Logger;

public class WifiManager {
    public static final String TAG = "WifiManager";
    /**
     * Placeholder the platform returns when the SSID cannot be read; updateSsidIfChanged refuses
     * to store it.
     */
    public static final String UNKNOWN_SSID = "<unknown ssid>";
    public MutableLiveData<WifiStateInfo> stateLiveData = new MutableLiveData<>();
    public boolean connected;
    @Nullable
    public String ssid;
    public BroadcastReceiver broadcastReceiver;
    public WifiManager.WifiListener listener;
    public android.net.wifi.WifiManager wifiManager;

    public final void onConnected(String ssid) {
        connected = true;
        this.ssid = ssid;
        // postValue may be called from any thread and delivers on the main thread; if several
        // posts land before that runs, observers see only the last one.
        stateLiveData.postValue(new WifiStateInfo(AppWiFiState.CONNECTED, ssid));
        if (listener != null) listener.onConnected(this.ssid);
    }

    public final void onDisconnected() {
        connected = false;
        ssid = null;
        // An empty string, not null, is posted as the SSID, while the field itself is set to null.
        stateLiveData.postValue(new WifiStateInfo(AppWiFiState.DISCONNECTED, ""));
        if (listener != null) listener.onDisconnected();
    }

    @Nullable
    public String getSsid() {
        return ssid;
    }

    @KeepAnnotation
    public LiveData<WifiStateInfo> getStateLiveData() {
        return stateLiveData;
    }

    @Nullable
    public final String queryCurrentSsid() {
        int state = wifiManager.getWifiState();
        // Any other Wi-Fi state, such as disabled, yields null, and so does missing connection
        // info.
        if (state == android.net.wifi.WifiManager.WIFI_STATE_ENABLING || state == android.net.wifi.WifiManager.WIFI_STATE_ENABLED) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                // The platform wraps readable SSIDs in double quotes, so every quote character is
                // stripped, e.g. a quoted lab becomes lab.
                return wifiInfo.getSSID().replaceAll("\"", "");
            }
        }
        return null;
    }

    public boolean isConnected() {
        return connected;
    }

    public void register(Context context, WifiManager.WifiListener listener) {
        this.listener = listener;
        // Only the first call creates and registers the receiver; later calls just replace the
        // listener, so the receiver is never registered twice.
        if (broadcastReceiver == null) {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                        NetworkInfo netWorkInfo = intent.getParcelableExtra(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO);
                        // Other states, such as connecting, are ignored and leave the fields
                        // unchanged.
                        switch (netWorkInfo.getState()) {
                            case CONNECTED: {
                                Logger.log(TAG, this + "CONNECTED onReceive: " + WifiManager.this.queryCurrentSsid());
                                // The SSID is queried again rather than read from the broadcast,
                                // so it is null if Wi-Fi is not enabling or enabled at that
                                // moment.
                                WifiManager.this.onConnected(WifiManager.this.queryCurrentSsid());
                                break;
                            }
                            case DISCONNECTED:
                                Logger.log(TAG, this + "DISCONNECTED onReceive: " + netWorkInfo.toString());
                                WifiManager.this.onDisconnected();
                                break;
                        }
                    }
                }
            };
            Logger.log(TAG, " broadcastReceiver onRegister: " + broadcastReceiver);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION);
            context.getApplicationContext().registerReceiver(broadcastReceiver, intentFilter);
            if (wifiManager == null) {
                wifiManager = (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            }
        }
    }

    public void unregister(Context context) {
        if (broadcastReceiver != null) {
            Logger.log(TAG, " broadcastReceiver onUnregister: " + broadcastReceiver);
            context.getApplicationContext().unregisterReceiver(broadcastReceiver);
            // Clearing the field lets a later register call create and register a fresh receiver.
            broadcastReceiver = null;
            listener = null;
        }
    }

    /**
     * @return whether is changed
     */
    public boolean updateSsidIfChanged() {
        String oldSsid = getSsid();
        String currentSsid = queryCurrentSsid();
        // A change is recorded only when both SSIDs are non-empty, the current one is not the
        // placeholder and the two differ; e.g. stored A and current B sets ssid to B and returns
        // true. Nothing is posted to stateLiveData and the listener is not called.
        if (!TextUtils.isEmpty(oldSsid) && !TextUtils.isEmpty(currentSsid) && !TextUtils.equals(UNKNOWN_SSID, currentSsid) && !TextUtils.equals(oldSsid, currentSsid)) {
            this.ssid = currentSsid;
            return true;
        }
        return false;
    }

    public interface WifiListener {
        void onConnected(@Nullable String ssid);

        void onDisconnected();
    }

    /**
     * Inner, non-static class, so each instance belongs to a WifiManager; it holds the state and
     * SSID as they were when the event was handled.
     */
    public class WifiStateInfo {

        @KeepAnnotation
        public AppWiFiState state;
        @Nullable
        public String ssid;

        public WifiStateInfo(@KeepAnnotation AppWiFiState state, @Nullable String ssid) {
            this.state = state;
            this.ssid = ssid;
        }

        @KeepAnnotation
        public AppWiFiState getState() {
            return state;
        }

        @Nullable
        public String getSsid() {
            return ssid;
        }
    }


    public enum AppWiFiState {
        CONNECTED,
        DISCONNECTED
    }
}
