/*
 * Holds the Wi-Fi and camera-link state for the dialog and wraps DeviceManager calls so that their
 * results update that state. wifiStatus and ssid follow the latest connect, reset or status query.
 * connected is seeded from ConnectionState at construction, and it becomes true, mirrored into
 * ConnectionState, when brand recognition or brand saving succeeds. Device callbacks write the
 * LiveData with setValue, which LiveData allows only on the main thread. Scan and Wi-Fi enable
 * calls pass straight through.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import log.Logger;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;

import callback.ResultCallback;

import gimbal.util.ConnectionState;

import java.util.List;

public class BlackCardCameraWifiViewModel extends ViewModel {
    /**
     * Left unset until a connect, reset or status query completes, so observers receive nothing
     * before then.
     */
    public MutableLiveData<WifiStatus> wifiStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> connected = new MutableLiveData<>();

    /**
     * Null after a reset; after refreshStatus it holds whatever the device reported, including
     * null or an empty string.
     */
    public String ssid;

    public BlackCardCameraWifiViewModel() {
        // This only ever sets true; when the link is not connected, the LiveData stays unset
        // rather than holding false.
        if (ConnectionState.isConnected()) {
            connected.setValue(true);
        }
    }

    public void connectWifi(String ssid, String password, ResultCallback<Boolean> callback) {
        DeviceManager.getInstance().connectWifi(ssid, password, new ResultCallback<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // ssid is recorded only on success. The caller's callback gets false both for
                    // a false result and for a failure, so it never sees onFailed.
                    BlackCardCameraWifiViewModel.this.ssid = ssid;
                    wifiStatus.setValue(WifiStatus.CONNECTED);
                    callback.call(true);
                } else {
                    callback.call(false);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                callback.call(false);
                Logger.failure("connectWifi onFailed", e);
            }
        });
    }

    public void resetWifiState(ResultCallback<Void> callback) {
        // Local state is cleared at once, without waiting for the disconnect callback, so
        // observers see DISCONNECTED even if the device call later fails. The connected LiveData
        // keeps its value while ConnectionState becomes false.
        DeviceManager.getInstance().disconnectWifi(callback);
        ssid = null;
        ConnectionState.setConnected(false);
        wifiStatus.setValue(WifiStatus.DISCONNECTED);
    }

    public void setWifiEnabled(boolean enable, ResultCallback<Void> callback) {
        DeviceManager.getInstance().setWifiEnabled(enable, callback);
    }

    public void refreshStatus() {
        DeviceManager.getInstance().queryConnectedSsid(new ResultCallback<String>() {
            @Override
            public void call(String ssid) {
                // TextUtils.isEmpty treats null and an empty string alike, so both map to
                // DISCONNECTED, as does a failed query.
                if (TextUtils.isEmpty(ssid)) {
                    wifiStatus.setValue(WifiStatus.DISCONNECTED);
                } else {
                    wifiStatus.setValue(WifiStatus.CONNECTED);
                }
                BlackCardCameraWifiViewModel.this.ssid = ssid;
            }

            @Override
            public void onFailed(Throwable e) {
                wifiStatus.setValue(WifiStatus.DISCONNECTED);
            }
        });
    }

    public MutableLiveData<Boolean> getConnectedLiveData(){
        return connected;
    }

    public String getSsid() {
        return ssid;
    }

    public MutableLiveData<WifiStatus> getWifiStatusLiveData() {
        return wifiStatus;
    }


    public void recognizeBrand(ResultCallback<PelmeFen> callback) {
        DeviceManager.getInstance().queryPelmeFen(new ResultCallback<PelmeFen>() {
            @Override
            public void call(PelmeFen pelmeFen) {
                // With a null callback the result is dropped and connected is not set, so
                // recognition marks the link connected only when a caller is listening.
                if (callback != null) {
                    callback.call(pelmeFen);
                    connected.setValue(true);
                    ConnectionState.setConnected(true);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
        });
    }

    public void saveBrand(PelmeFen chosenBrand, ResultCallback<Void> callback) {
        DeviceManager.getInstance().setPelmeFen(chosenBrand, new ResultCallback<Void>() {
            @Override
            public void call(Void aVoid) {
                // This follows the same null-callback rule as recognizeBrand. The caller is
                // notified before connected is set, so observers of connected fire after it.
                if (callback != null) {
                    callback.call(aVoid);
                    connected.setValue(true);
                    ConnectionState.setConnected(true);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
        });
    }

    public void scanWifi(ResultCallback<List<String>> callback) {
        DeviceManager.getInstance().startWifiScan(callback);
    }

    public void stopWifiScan(ResultCallback<Void> callback) {
        DeviceManager.getInstance().stopWifiScan(callback);
    }

}
