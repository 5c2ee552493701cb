/*
 * Connects a java.util.Observable dispatcher to LiveData. The constructor registers with the
 * BoxEventDispatcher singleton. update publishes each non-null argument as a WorkingMode, and
 * onCleared unregisters so the dispatcher stops calling a cleared instance. Commands go out
 * through CameraUtils.
 */
package app.viewmodel3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.protocol.constants.WorkingMode;
import com.dorratec.zyplay.app.camera.CameraUtils;

import event.BoxEventDispatcher;

import java.util.Observable;
import java.util.Observer;

public class CameraModeViewModel extends ViewModel implements Observer {

    public MutableLiveData<WorkingMode> modeLiveData;

    public CameraModeViewModel() {
        BoxEventDispatcher.getInstance().addObserver(this);
    }


    public MutableLiveData<WorkingMode> getModeLiveData() {
        if (modeLiveData == null) {
            modeLiveData = new MutableLiveData<>();
        }
        return modeLiveData;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Without this the singleton dispatcher would keep a reference to the cleared view model
        // and keep posting to it.
        BoxEventDispatcher.getInstance().deleteObserver(this);
    }

    public void resetCamera() {
        CameraUtils.listenCraneState();
    }

    public void setWorkingMode(WorkingMode mode) {
        CameraUtils.setWorkingMode(mode);
    }

    @Override
    public void update(Observable o, Object arg) {
        // 更新相机的状态
        if (arg != null) {
            // postValue is used because update may run on any thread. A non-WorkingMode argument
            // throws ClassCastException here.
            getModeLiveData().postValue((WorkingMode) arg);
        }
    }


}
