/*
 * Action2 built from six Boolean LiveData flags for connections and control. The constructor
 * stores none of them, and run performs no work.
 */
package app.camera.usecase;

import androidx.lifecycle.LiveData;

import app.observer.Action2;

public class ControlStateRegistry implements Action2 {

    public ControlStateRegistry(
            LiveData<Boolean> isBleConnectedLiveData,
            LiveData<Boolean> isWifiConnectedLiveData,
            LiveData<Boolean> isSupportVTControlLiveData,
            LiveData<Boolean> isVTControlLiveData,
            LiveData<Boolean> isCameraControlLiveData,
            LiveData<Boolean> isDeviceControllerLiveData) {
    }

    @Override
    public void run() {

    }
}
