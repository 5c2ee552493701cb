/*
 * Exposes capture events from the shared CaptureController as LiveData. The view model subscribes
 * in its constructor and unsubscribes when run is called. Updates go through SafeObserver into
 * onValueChanged, which sets the LiveData value on the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.zyplay.app.cam.data.CamEvent;

import app.observe.SafeObserver;
import app.observe.Task;
import app.observe.ValueObserver;

import event.CaptureController;

import java.util.Observable;

import app.livedata2.LiveDataHelper;

public class CamEventViewModel implements ValueObserver<CamEvent>, Task {

    public LiveData<CamEvent> getCamEventData() {
        // Each call resets the value to EVENT_DEFAULT before returning it, so a new observer
        // starts from the default rather than from the last event.
        camEventData.setValue(CamEvent.EVENT_DEFAULT);
        return camEventData;
    }

    public MutableLiveData<CamEvent> camEventData = new MutableLiveData<>();

    public CamEventViewModel() {
        CaptureController.getInstance().register(this);
    }

    @Override
    public void run() {
        // Removing the observer here ends the delivery of controller events; until run is called,
        // the view model stays registered.
        CaptureController.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        SafeObserver.safeUpdate(this, o, arg);
    }

    @Override
    public void onValueChanged(Observable o, CamEvent data) {
        LiveDataHelper.setOnMainThread(camEventData, data);
    }
}
