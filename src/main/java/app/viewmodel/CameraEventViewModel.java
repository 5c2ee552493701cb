/*
 * Bridges camera events from BleEventBus into LiveData. The constructor registers with the bus,
 * update hands each notification to ObserverDispatch, which reaches onValueChanged, and run
 * unregisters.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.zyplay.app.cam.data.CamEvent;

import app.device.events.BleEventBus;
import app.observer.Action2;
import app.observer.ObserverDispatch;
import app.observer.ValueObserver;

import java.util.Observable;

import livedata.LiveDataUtils;

public class CameraEventViewModel implements ValueObserver<CamEvent>, Action2 {
    public MutableLiveData<CamEvent> cameraEvents = new MutableLiveData<>();

    public CameraEventViewModel() {
        BleEventBus.getInstance().register(this);
    }

    @Override
    public void run() {
        BleEventBus.getInstance().deleteObserver(this);
    }

    public LiveData<CamEvent> getCameraEvents() {
        // Each call resets the value to EVENT_DEFAULT, so new observers first see the default
        // rather than the last event.
        cameraEvents.setValue(CamEvent.EVENT_DEFAULT);

        return cameraEvents;
    }

    @Override
    public void update(Observable o, Object arg) {
        ObserverDispatch.dispatchUpdate(this, o, arg);
    }

    @Override
    public void onValueChanged(Observable o, CamEvent arg) {
        LiveDataUtils.updateLiveEvent(cameraEvents, arg);
    }
}
