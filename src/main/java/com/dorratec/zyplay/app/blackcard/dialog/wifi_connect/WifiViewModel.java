/*
 * Wraps the DeviceManager.DeviceSession singleton for camera Wi-Fi and brand setup. It turns
 * session callbacks into two LiveData streams, connection status and brand readiness, and keeps
 * the last known SSID. A brand that has been fetched or set is persisted through AppPreferences,
 * so a new instance starts ready, and disconnecting clears that flag. LiveData.setValue only works
 * on the main thread, so the session must deliver these callbacks there.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callback.ValueCallback2;
import app.control.AppPreferences;
import app.media3.Logger;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;

import java.util.List;

public class WifiViewModel extends ViewModel {
    private MutableLiveData<WifiStatus> statusLiveData = new MutableLiveData<>();
    /**
     * Becomes true once a brand is fetched or set; without the persisted flag it stays unset
     * (null) rather than false.
     */
    private MutableLiveData<Boolean> readyLiveData = new MutableLiveData<>();

    /**
     * Set on a successful connect or on a status refresh; cleared on disconnect.
     */
    private String ssid;

    public WifiViewModel() {
        if (AppPreferences.isBccBrandRecognized()) {
            readyLiveData.setValue(true);
        }
    }

    public void connectWifi(final String ssid, String password, final ValueCallback2<Boolean> callback) {
        DeviceManager.DeviceSession.getInstance().connectWifi(ssid, password, new ValueCallback2<Boolean>() {
            @Override
            public void onError(Throwable e) {
                // Reports failure to the caller before the error is logged.
                callback.call(false);
                Logger.failure("connectWifi onFailed", e);
            }

            @Override
            public void call(Boolean arg) {
                // A false result leaves the status and the stored SSID unchanged.
                if (arg) {
                    //设置已链接
                    WifiViewModel.this.ssid = ssid;
                    statusLiveData.setValue(WifiStatus.CONNECTED);
                    callback.call(true);
                } else {
                    callback.call(false);
                }
            }
        });
    }

    public void disconnectWifi(ValueCallback2<Void> callback) {
        // Local state is reset as soon as the request is handed off, without waiting for the
        // callback's result.
        DeviceManager.DeviceSession.getInstance().disconnectWifi(callback);
        ssid = null;
        AppPreferences.setBccBrandRecognized(false);
        statusLiveData.setValue(WifiStatus.DISCONNECTED);
    }

    public void enableWifi(boolean enable, ValueCallback2<Void> callback) {
        DeviceManager.DeviceSession.getInstance().enableWifi(enable, callback);
    }

    public void refreshWifiStatus() {
        DeviceManager.DeviceSession.getInstance().queryConnectedSsid(new ValueCallback2<String>() {
            @Override
            public void onError(Throwable e) {
                statusLiveData.setValue(WifiStatus.DISCONNECTED);
            }

            @Override
            public void call(String connectedSsid) {
                // Both null and empty count as disconnected.
                if (TextUtils.isEmpty(connectedSsid)) {
                    statusLiveData.setValue(WifiStatus.DISCONNECTED);
                } else {
                    statusLiveData.setValue(WifiStatus.CONNECTED);
                }
                // Stored even when empty, so getSsid may return "" as well as null; on error the
                // previous SSID is kept.
                ssid = connectedSsid;
            }
        });
    }

    public void fetchBrand(final ValueCallback2<PelmeFen> callback) {
        DeviceManager.DeviceSession.getInstance().queryPelmeFen(new ValueCallback2<PelmeFen>() {
            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void call(PelmeFen brand) {
                // Readiness and the persisted flag are updated only inside this branch, so a call
                // with a null callback leaves them unchanged.
                if (callback != null) {
                    callback.call(brand);
                    readyLiveData.setValue(true);
                    AppPreferences.setBccBrandRecognized(true);
                }
            }
        });
    }

    public void setBrand(PelmeFen brand, final ValueCallback2<Void> callback) {
        DeviceManager.DeviceSession.getInstance().setPelmeFen(brand, new ValueCallback2<Void>() {
            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void call(Void arg) {
                if (callback != null) {
                    callback.call(arg);
                    // Setting a brand marks the camera ready in the same way fetching one does, in
                    // memory and in preferences.
                    readyLiveData.setValue(true);
                    AppPreferences.setBccBrandRecognized(true);
                }
            }
        });
    }

    public void scanWifi(ValueCallback2<List<String>> callback) {
        DeviceManager.DeviceSession.getInstance().scanWifi(callback);
    }


    public void stopWifiScan(ValueCallback2<Void> callback) {
        DeviceManager.DeviceSession.getInstance().stopWifiScan(callback);
    }

    /**
     * Returns the mutable instance itself, so observers can also write to it.
     */
    public MutableLiveData<WifiStatus> getStatus() {
        return statusLiveData;
    }

    public MutableLiveData<Boolean> getReadyLiveData() {
        return readyLiveData;
    }

    public String getSsid() {
        return ssid;
    }
}
