/*
 * Holds the Wi-Fi connection state for the dialog and forwards each request to the DeviceManager
 * holder instance. Connection results update the wifiStatus LiveData and connectedSsid. Brand
 * recognition or an applied brand sets brandSelected and persists a flag in SettingsCache, which
 * the constructor reads back. Every update uses setValue, so the device callbacks must be
 * delivered on the main thread.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.callback2.ValueCallback2;
import app.control.SettingsCache;
import app.muxer.Logger;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;

import java.util.List;

public class WifiConnectViewModel extends ViewModel {

    /**
     * Has no value until a connect, disconnect or status refresh sets it.
     */
    public MutableLiveData<WifiStatus> wifiStatus = new MutableLiveData<>();
    public MutableLiveData<Boolean> brandSelected = new MutableLiveData<>();
    /**
     * Null until a connect succeeds or a refresh reports a value; a refresh may also set it to an
     * empty string.
     */
    public String connectedSsid;

    public WifiConnectViewModel() {

        // Only a true flag is copied here; otherwise brandSelected stays without a value rather
        // than being set to false.
        if (SettingsCache.isBccBrandRecognized()) {
            brandSelected.setValue(true);
        }
    }

    public void connectWifi(String ssid, String password, ValueCallback2<Boolean> valueCallback) {
        DeviceManager.DeviceHolder.getInstance().connectWifi(ssid, password, new ValueCallback2<Boolean>() {
            @Override
            public void onError2(Throwable e) {
                valueCallback.call(false);
                Logger.error("connectWifi onFailed", e);
            }

            @Override
            public void call(Boolean value) {
                if (value) {
                    // State changes before the caller is told of success, so the callback already
                    // sees CONNECTED; a false result leaves status and SSID untouched.
                    connectedSsid = ssid;
                    wifiStatus.setValue(WifiStatus.CONNECTED);
                    valueCallback.call(true);
                } else {
                    valueCallback.call(false);
                }
            }
        });
    }

    public void disconnectWifi(ValueCallback2<Void> callback) {
        DeviceManager.DeviceHolder.getInstance().disconnectWifi(callback);
        // Local state is cleared as soon as the request is sent, not when the device answers, and
        // the stored brand flag is reset while brandSelected keeps its current value.
        connectedSsid = null;
        SettingsCache.setBccBrandRecognized(false);
        wifiStatus.setValue(WifiStatus.DISCONNECTED);
    }

    public void setWifiEnabled(boolean enabled, ValueCallback2<Void> callback) {
        DeviceManager.DeviceHolder.getInstance().setWifiEnabled(enabled, callback);
    }

    public void refreshConnectionStatus() {
        DeviceManager.DeviceHolder.getInstance().getConnectedWifi(new ValueCallback2<String>() {
            @Override
            public void onError2(Throwable e) {
                // On error the status drops to DISCONNECTED, but connectedSsid keeps its old
                // value.
                wifiStatus.setValue(WifiStatus.DISCONNECTED);
            }

            @Override
            public void call(String value) {
                if (TextUtils.isEmpty(value)) {
                    wifiStatus.setValue(WifiStatus.DISCONNECTED);
                } else {
                    wifiStatus.setValue(WifiStatus.CONNECTED);
                }
                // Stored even when null or empty, so a later getConnectedSsid matches the status
                // just reported.
                connectedSsid = value;
            }
        });
    }

    public MutableLiveData<Boolean> getBrandSelected() {
        return brandSelected;
    }

    public String getConnectedSsid() {
        return connectedSsid;
    }

    public MutableLiveData<WifiStatus> getWifiStatus() {
        return wifiStatus;
    }

    public void recognizeBrand(ValueCallback2<PelmeFen> callback) {
        DeviceManager.DeviceHolder.getInstance().recognizePelmeFen(new ValueCallback2<PelmeFen>() {
            @Override
            public void onError2(Throwable e) {
                if (callback != null) {
                    callback.onError2(e);
                }
            }

            @Override
            public void call(PelmeFen pelmeFen) {
                // With a null callback the recognized value is dropped and neither brandSelected
                // nor the stored flag changes; otherwise the caller gets the value before the flag
                // is set.
                if (callback != null) {
                    callback.call(pelmeFen);
                    brandSelected.setValue(true);
                    SettingsCache.setBccBrandRecognized(true);
                }
            }
        });

    }

    public void applyBrand(PelmeFen pelmeFen, ValueCallback2<Void> callback) {
        DeviceManager.DeviceHolder.getInstance().setPelmeFen(pelmeFen, new ValueCallback2<Void>() {
            @Override
            public void onError2(Throwable e) {
                if (callback != null) {
                    callback.onError2(e);
                }
            }

            @Override
            public void call(Void value) {
                // Same rule as recognizeBrand: the brand counts as selected only when a callback
                // was given.
                if (callback != null) {
                    callback.call(value);
                    brandSelected.setValue(true);
                    SettingsCache.setBccBrandRecognized(true);
                }
            }
        });
    }

    public void scanWifi(ValueCallback2<List<String>> callback) {
        DeviceManager.DeviceHolder.getInstance().scanWifi(callback);
    }

    public void resetCamera(ValueCallback2<Void> callback) {
        DeviceManager.DeviceHolder.getInstance().resetCamera(callback);
    }

    /** Asks the gimbal to stop its Wi-Fi scan (the presenter stops it before a connect or a rescan). */
    public void stopScan(ValueCallback2<Void> callback) {
        DeviceManager.DeviceHolder.getInstance().stopWifiScan(callback);
    }

    /** Asks the gimbal whether its Wi-Fi module is ready; the presenter scans once it is. */
    public void queryWifiStatus(ValueCallback2<Void> callback) {
        DeviceManager.DeviceHolder.getInstance().queryWifiStatus(callback);
    }
}
