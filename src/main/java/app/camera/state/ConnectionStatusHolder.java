/*
 * Implements Task and takes six Boolean LiveData sources at construction. The constructor stores
 * none of them and run has an empty body.
 */
package app.camera.state;

import androidx.lifecycle.LiveData;

import app.observe.Task;

public class ConnectionStatusHolder implements Task {
    public ConnectionStatusHolder(LiveData<Boolean> bleConnectedLiveData, LiveData<Boolean> wifiConnectedLiveData, LiveData<Boolean> isSupportVTCtrlLiveData, LiveData<Boolean> isVTCtrlLiveData, LiveData<Boolean> isCameraCtrlLiveData, LiveData<Boolean> isDeviceControlLiveData) {
    }

    @Override // app.observe.Task
    public void run() {
    }
}
