/*
 * Wraps the device manager's Wi-Fi calls and publishes connection state through a LiveData created
 * at construction, remembering the connected SSID. connectWifi and refreshWifiStatus turn device
 * replies into WifiStatus values. The remaining methods pass the caller's callback straight
 * through. Replies call setValue, so they must arrive on the main thread.
 */
package app.viewmodel3;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import callback.ValueCallback;
import app.muxer.Logger;
import app.media3.ToastUtils;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;
import com.dorratec.zyplay.R;

import java.util.List;

/**
 * Wifi管理
 */
public class WifiViewModel extends ViewModel {
    public MutableLiveData<WifiStatus> wifiStatusLiveData;

    public String ssid;

    public WifiViewModel() {
        wifiStatusLiveData = new MutableLiveData<>();
    }

    public void connectWifi(@NonNull Context context, String ssid, String password, final ValueCallback<Boolean> callback) {
        DeviceManager.InstanceHolder.getInstance().connectWifi(ssid, password, new ValueCallback<Boolean>() {
            @Override
            public void call(Boolean rsp) {
                // The SSID is stored before CONNECTED is published, so observers reading getSsid
                // see the new name. The caller's callback runs only on true or on error. A false
                // reply only publishes DISCONNECTED and shows a toast.
                if (rsp) {
                    WifiViewModel.this.ssid = ssid;
                    wifiStatusLiveData.setValue(WifiStatus.CONNECTED);
                    callback.call(true);
                } else {
                    wifiStatusLiveData.setValue(WifiStatus.DISCONNECTED);
                    ToastUtils.showStringResource(context, R.string.device_ble_hint_connect_failed);
                }

            }

            @Override
            public void onError(Throwable e) {
                // The state is published before the callback runs, so the callback sees
                // DISCONNECTED already set.
                wifiStatusLiveData.setValue(WifiStatus.DISCONNECTED);
                callback.onError(e);
                ToastUtils.showStringResource(context, R.string.device_ble_hint_connect_failed);
                Logger.warn("connectWifi onFailed", e);
            }
        });
    }

    public void resetDevice(ValueCallback<Void> callback) {
        DeviceManager.InstanceHolder.getInstance().resetDevice(callback);
    }


    public void setWifiEnabled(boolean enabled, ValueCallback<Void> callback) {
        DeviceManager.InstanceHolder.getInstance().setWifiEnabled(enabled, callback);
    }

    public void refreshWifiStatus() {
        // 查询wifi状态
        DeviceManager.InstanceHolder.getInstance().queryWifiStatus(new ValueCallback<WifiStatus>() {
            @Override
            public void call(WifiStatus rsp) {
                if (rsp == WifiStatus.CONNECTED) {
                    // TextUtils.isEmpty treats null and an empty name alike. CONNECTED is
                    // published only after the name query returns, and a failed name query
                    // publishes ERROR even though the device reported a connection.
                    if (TextUtils.isEmpty(ssid)) {
                        // 查询WIFI名称
                        DeviceManager.InstanceHolder.getInstance().queryInfo(PhotoInfoNumber.SSID, new ValueCallback<String>() {
                            @Override
                            public void call(String rsp) {
                                WifiViewModel.this.ssid = rsp;
                                wifiStatusLiveData.setValue(WifiStatus.CONNECTED);
                            }

                            @Override
                            public void onError(Throwable e) {
                                wifiStatusLiveData.setValue(WifiStatus.ERROR);
                            }
                        });
                    } else {
                        // The stored SSID is kept across disconnects, so a later CONNECTED reuses
                        // it without querying again.
                        wifiStatusLiveData.setValue(rsp);
                    }
                } else {
                    wifiStatusLiveData.setValue(rsp);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed status query publishes ERROR rather than keeping the previous state.
                wifiStatusLiveData.setValue(WifiStatus.ERROR);
            }
        });
    }

    public void scanWifi(ValueCallback<List<String>> callback) {
        DeviceManager.InstanceHolder.getInstance().scanWifi(callback);
    }

    public void updateWifi(ValueCallback<Void> callback) {
        DeviceManager.InstanceHolder.getInstance().updateWifi(callback);
    }


    /**
     * Null until a connect or SSID query has succeeded.
     */
    public String getSsid() {
        return ssid;
    }

    public MutableLiveData<WifiStatus> getWifiStatusLiveData() {
        return wifiStatusLiveData;
    }
}
