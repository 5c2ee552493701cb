/*
 * Mirrors the device's working mode into LiveData. The constructor subscribes to
 * WorkingModeNotifier and, if bleLastConnected is set, requests the state. WorkingMode values
 * arriving through update are published. A disconnect clears the value to null and a reconnect
 * requests the state again. setWorkingMode forwards to CameraUtils, and run unregisters from the
 * notifier after the superclass cleanup.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.app.camera.CameraUtils;

import app.device.events.WorkingModeNotifier;
import wificonnect.ObservingCamEventListener;

import java.util.Observable;

import livedata.LiveDataUtils;

public class WorkingModeViewModel extends ObservingCamEventListener {
    public MutableLiveData<WorkingMode> workingMode = new MutableLiveData<>();

    public WorkingModeViewModel(boolean bleLastConnected) {
        super(bleLastConnected);
        WorkingModeNotifier.getInstance().addObserver(this);
        if (bleLastConnected) {
            requestWorkingMode();
        }
    }

    @Override
    public void run() {
        super.run();
        WorkingModeNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public void onWifiConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            LiveDataUtils.updateLiveMode(workingMode, null);
        } else {
            requestWorkingMode();
        }
    }

    public void requestWorkingMode() {
        CameraUtils.subscribeCraneState();
    }

    public LiveData<WorkingMode> getWorkingMode() {
        return workingMode;
    }

    public void setWorkingMode(WorkingMode type) {
        CameraUtils.setWorkingMode(type);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Every notification goes to the superclass first; only WorkingMode arguments are
        // published here.
        super.update(observable, arg);

        if (arg instanceof WorkingMode) {
            LiveDataUtils.updateLiveMode(workingMode, ((WorkingMode) arg));
        }
    }
}
