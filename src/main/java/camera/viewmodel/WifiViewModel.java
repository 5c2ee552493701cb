/*
 * Wraps the device's Wi-Fi commands from DeviceManager, keeping the connection state in
 * wifiStatusLiveData and the connected network name in ssid. connectWifi and refreshWifiStatus
 * update both from the device's results. The other query and enable methods pass the caller's
 * callback straight through, and the static accessors give the anonymous callbacks in connectWifi
 * access to the fields.
 */
package camera.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.muxer.Logger;
import util.ToastHelper;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;
import com.dorratec.zyplay.R;

import callback.ResultCallback;

import java.util.List;

public class WifiViewModel extends ViewModel {
    /**
     * Set after a successful connect, or read from the device when a refresh finds a connection
     * and no name is stored yet.
     */
    public String ssid;
    public MutableLiveData<WifiStatus> wifiStatusLiveData = new MutableLiveData<>();
    
    public static String readSsid(WifiViewModel viewModel) {
        return viewModel.ssid;
    }
    
    /**
     * Static so the anonymous callback in connectWifi can store the name; it returns the value it
     * stored.
     */
    public static String setSsid(WifiViewModel viewModel, String ssid) {
        viewModel.ssid = ssid;
        return ssid;
    }
    
    public static MutableLiveData getWifiStatusLiveData(WifiViewModel viewModel) {
        return viewModel.wifiStatusLiveData;
    }
    
    public void connectWifi(@NonNull Context context, String ssid, String pwd, ResultCallback<Boolean> callback) {
        DeviceManager.getInstance().connectWifi(ssid, pwd, new ResultCallback<Boolean>() {
            @Override
            public void call(Boolean success) {
                // Only success reaches the caller's callback. A false result is reported through
                // DISCONNECTED and a toast, and the callback is not called.
                if (success) {
                    WifiViewModel.setSsid(WifiViewModel.this, ssid);
                    WifiViewModel.getWifiStatusLiveData(WifiViewModel.this)
                        .setValue(WifiStatus.CONNECTED);
                    callback.call(Boolean.TRUE);
                } else {
                    WifiViewModel.getWifiStatusLiveData(WifiViewModel.this)
                        .setValue(WifiStatus.DISCONNECTED);
                    ToastHelper.show(context, R.string.device_ble_hint_connect_failed);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                // The status is set to DISCONNECTED before the caller's onError runs, so observers
                // and the caller both see the failure.
                WifiViewModel.getWifiStatusLiveData(WifiViewModel.this).setValue(WifiStatus.DISCONNECTED);
                callback.onError(throwable);
                ToastHelper.show(context, R.string.device_ble_hint_connect_failed);
                Logger.error("connectWifi onFailed", throwable);
            }
        });
    }
    
    public String getSsid() {
        return ssid;
    }

    public MutableLiveData<WifiStatus> getWifiStatus() {
        return wifiStatusLiveData;
    }

    public void refreshWifiStatus() {
        DeviceManager.getInstance().queryWifiStatus(new ResultCallback<WifiStatus>() {

            @Override
            public void onError(Throwable throwable) {
                // A query failure becomes ERROR rather than leaving the last status in place.
                wifiStatusLiveData.setValue(WifiStatus.ERROR);
            }

            @Override
            public void call(WifiStatus wifi) {
                // CONNECTED is published only once ssid is known. With no stored name, the SSID is
                // read first, and a failed read publishes ERROR instead.
                if (wifi == WifiStatus.CONNECTED) {
                    if (TextUtils.isEmpty(ssid)) {
                        DeviceManager.getInstance()
                            .queryPhotoInfo(PhotoInfoNumber.SSID, new ResultCallback<String>() {

                                @Override
                                public void onError(Throwable throwable) {
                                    wifiStatusLiveData.setValue(WifiStatus.ERROR);
                                }

                                @Override
                                public void call(String ssidName) {
                                    ssid = ssidName;
                                    wifiStatusLiveData.setValue(WifiStatus.CONNECTED);
                                }
                            });
                    } else {
                        wifiStatusLiveData.setValue(WifiStatus.CONNECTED);
                    }
                } else {
                    // Every other status, such as DISCONNECTED, is published as received.
                    wifiStatusLiveData.setValue(wifi);
                }

            }
        });
    }

    /**
     * Forwards the callback unchanged, so results and errors come straight from DeviceManager.
     */
    public void queryWifiList(ResultCallback<List<String>> callback) {
        DeviceManager.getInstance().queryWifiList(callback);
    }
   
    public void queryDeviceInfo(ResultCallback<Void> callback) {
        DeviceManager.getInstance().queryDeviceInfo(callback);
    }

    public void queryWifiBinding(ResultCallback<Void> callback) {
        DeviceManager.getInstance().queryWifiBinding(callback);
    }

    public void setWifiEnabled(boolean wifiEnable, ResultCallback<Void> callback) {
        DeviceManager.getInstance().setWifiEnabled(wifiEnable, callback);
    }
}
