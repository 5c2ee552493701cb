/*
 * Acts as a WifiListener that takes six connection and control LiveData values, keeps none of
 * them, and does nothing on release.
 */
package app.cam.sync;

import androidx.lifecycle.LiveData;

import wifi.WifiListener;

public class EmptyConnectionStatus implements WifiListener {
    public EmptyConnectionStatus(LiveData<Boolean> bleConnectedLiveData, LiveData<Boolean> wifiConnectedLiveData,
            LiveData<Boolean> isSupportVTCtrlLiveData, LiveData<Boolean> isVTCtrlLiveData,
            LiveData<Boolean> isCameraCtrlLiveData, LiveData<Boolean> isDeviceControlLiveData) {}

    @Override
    public void release() {}
}
