/*
 * Mirrors Wi-Fi connection state as LiveData. The value starts from
 * DeviceManager.isWifiConnected() when the object is created, then follows integer commands from
 * the shared CommandNotifier: 29 sets it true and 18 sets it false. The constructor registers the
 * observer, and it stays registered until run() is called.
 */
package wificonnect;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.control.CommandNotifier;

import app.observer.Action2;

import com.dorratec.device.DeviceManager;

import java.util.Observable;
import java.util.Observer;

import livedata.LiveDataUtils;

public class WifiStateObserver implements Observer, Action2 {

    public MutableLiveData<Boolean> connectedState = new MutableLiveData<>(DeviceManager.isWifiConnected());

    public WifiStateObserver() {
        CommandNotifier.getInstance().addObserver(this);
    }

    @Override
    public void run() {
        CommandNotifier.getInstance().deleteObserver(this);
    }

    public LiveData<Boolean> getConnectedState() {
        return connectedState;
    }

    public boolean isConnected() {
        Boolean uiState = connectedState.getValue();
        // A LiveData value that is still null counts as disconnected.
        return uiState != null && uiState;
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Non-integer arguments and any command other than 29 or 18 leave the state unchanged.
        if (arg instanceof Integer) {
            int command = (Integer) arg;
            if (command == 29) {
                LiveDataUtils.setValue(connectedState, true);
            } else if (command == 18) {
                LiveDataUtils.setValue(connectedState, false);
            }
        }
    }
}
