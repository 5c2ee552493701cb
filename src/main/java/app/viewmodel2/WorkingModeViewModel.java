/*
 * Mirrors working-mode changes from the shared WorkingModeNotifier into LiveData, registering on
 * construction and unregistering in onCleared.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.app.camera.CameraUtils;

import app.device.events.WorkingModeNotifier;

import java.util.Observable;
import java.util.Observer;

public class WorkingModeViewModel extends ViewModel implements Observer{

    public MutableLiveData<WorkingMode> workingMode;

    public WorkingModeViewModel() {
        super();
        WorkingModeNotifier.getInstance().addObserver(this);
    }

    public void reset() {
        // Only forwards to CameraUtils; it does not touch the LiveData.
        CameraUtils.subscribeCraneState();
    }

    public MutableLiveData<WorkingMode> getWorkingMode() {
        if (workingMode == null) {
            workingMode = new MutableLiveData<>();
        }
        return workingMode;
    }

    public void setWorkingMode(WorkingMode workingMode) {
        // Sends the mode through CameraUtils; the LiveData changes only when update receives a
        // notification.
        CameraUtils.setWorkingMode(workingMode);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        WorkingModeNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (null != arg) {
            // postValue is used because the notifier may call update off the main thread; null
            // arguments are ignored.
            getWorkingMode().postValue((WorkingMode) arg);
        }
    }
}
