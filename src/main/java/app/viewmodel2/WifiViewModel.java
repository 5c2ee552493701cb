/*
 * Wraps the device's Wi-Fi operations and mirrors the connection state into wifiStatus,
 * remembering the connected SSID. connectWifi and refreshWifiStatus write both ssid and
 * wifiStatus; the reset, enable, list and forget calls pass straight through to DeviceManager with
 * the caller's callback.
 */
package app.viewmodel2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.message.bl.wifi.device.PhotoInfoNumber;
import com.dorratec.protocol.message.bl.wifi.device.WifiStatus;
import com.dorratec.zyplay.R;

import app.callback2.ValueCallback2;

import java.util.List;

import app.muxer.Logger;
import com.dorratec.common.util.ToastUtil;

public class WifiViewModel extends ViewModel {

    public MutableLiveData<WifiStatus> wifiStatus = new MutableLiveData<>();

    /**
     * Null until a successful connect or an SSID query fills it; it is not cleared when the status
     * later turns disconnected.
     */
    public String ssid;

    public String getSsid() {
        return ssid;
    }

    public MutableLiveData<WifiStatus> getWifiStatus() {
        return wifiStatus;
    }

    public void connectWifi(@NonNull Context context, String ssid, String password, ValueCallback2<Boolean> callback) {
        DeviceManager.getInstance().connectWifi(ssid, password, new ValueCallback2<Boolean>() {
            @Override
            public void call(Boolean value) {
                // On a false result the caller's callback is not invoked; only the status and the
                // toast report the failure.
                if (value) {
                    // The SSID is stored before the status changes, so observers reacting to
                    // CONNECTED can read it through getSsid.
                    WifiViewModel.this.ssid = ssid;
                    wifiStatus.setValue(WifiStatus.CONNECTED);
                    callback.call(Boolean.TRUE);
                } else {
                    wifiStatus.setValue(WifiStatus.DISCONNECTED);
                    ToastUtil.show(context, R.string.device_ble_hint_connect_failed);
                }
            }

            @Override
            public void onError2(Throwable t) {
                wifiStatus.setValue(WifiStatus.DISCONNECTED);
                // The status is set before the callback runs, so the callback already sees
                // DISCONNECTED.
                callback.onError2(t);
                ToastUtil.show(context, R.string.device_ble_hint_connect_failed);
                Logger.error("connectWifi onFailed", t);
            }
        });

    }

    public void resetWifi(ValueCallback2<Void> callback) {
        DeviceManager.getInstance().resetWifi(callback);
    }

    public void setWifiEnabled(boolean enabled, ValueCallback2<Void> callback) {
        DeviceManager.getInstance().setWifiEnabled(enabled, callback);
    }

    public void refreshWifiStatus() {
        DeviceManager.getInstance().queryWifiStatus(new ValueCallback2<WifiStatus>() {
            @Override
            public void call(WifiStatus value) {
                if (value == WifiStatus.CONNECTED) {
                    // With no SSID known yet, CONNECTED is held back until the SSID query answers,
                    // so observers never see CONNECTED with an empty SSID.
                    if (TextUtils.isEmpty(ssid)) {
                        DeviceManager.getInstance().queryPhotoInfo(PhotoInfoNumber.SSID, new ValueCallback2<String>() {
                            @Override
                            public void call(String value) {
                                // Here value is the SSID string from the inner query and shadows
                                // the outer status.
                                ssid = value;
                                wifiStatus.setValue(WifiStatus.CONNECTED);
                            }

                            @Override
                            public void onError2(Throwable t) {
                                // A failed SSID query reports ERROR even though the device said it
                                // was connected.
                                wifiStatus.setValue(WifiStatus.ERROR);
                            }
                        });
                    } else {
                        wifiStatus.setValue(WifiStatus.CONNECTED);
                    }
                } else {
                    // Any status other than CONNECTED is passed through unchanged and leaves ssid
                    // as it was.
                    wifiStatus.setValue(value);
                }
            }

            @Override
            public void onError2(Throwable t) {
                wifiStatus.setValue(WifiStatus.ERROR);
            }
        });
    }

    public void listWifiNetworks(ValueCallback2<List<String>> callback) {
        DeviceManager.getInstance().listWifiNetworks(callback);
    }

    public void forgetNetwork(ValueCallback2<Void> callback) {
        DeviceManager.getInstance().forgetNetwork(callback);
    }

}
