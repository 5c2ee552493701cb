/*
 * Bridges the shared WorkingModeNotifier to LiveData. The view model subscribes when created,
 * republishes each non-null notified mode and unsubscribes in onCleared; mode changes and camera
 * resets go straight to CameraHelper.
 */
package camera.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.app.camera.CameraHelper;

import java.util.Observable;
import java.util.Observer;

import app.device.events.WorkingModeNotifier;

public class CameraModeViewModel extends ViewModel implements Observer {
    public MutableLiveData<WorkingMode> workingModeLiveData;

    public CameraModeViewModel() {
        WorkingModeNotifier.getInstance().addObserver(this);
    }

    public void resetCamera() {
        CameraHelper.subscribePtzStatus();
    }

    public MutableLiveData<WorkingMode> getWorkingModeLiveData() {
        if (workingModeLiveData == null) {
            workingModeLiveData = new MutableLiveData<>();
        }
        return workingModeLiveData;
    }

    public void setWorkingMode(WorkingMode workingMode) {
        CameraHelper.setWorkingMode(workingMode);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Removing the observer here keeps the singleton notifier from holding on to this cleared
        // instance.
        WorkingModeNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg != null) {
            // postValue works from whatever thread the notifier calls on. The cast fails if an
            // argument other than a WorkingMode is sent.
            getWorkingModeLiveData().postValue((WorkingMode) arg);
        }

    }
}
