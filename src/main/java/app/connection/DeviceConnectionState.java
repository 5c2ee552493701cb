/*
 * Exposes the device link status as LiveData. It starts from DeviceManager's current answer and
 * then follows integer codes broadcast by CommandNotifier. The instance listens from construction
 * until dispose() removes it.
 */
package app.connection;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorratec.device.DeviceManager;

import disposable.WifiListener;

import java.util.Observable;
import java.util.Observer;

import livedata.LiveDataUtils;

import app.control.CommandNotifier;

public class DeviceConnectionState implements Observer, WifiListener {
    /**
     * Seeded with the current connection so observers get a real value before the first notifier
     * code arrives.
     */
    public MutableLiveData<Boolean> connected = new MutableLiveData<>(DeviceManager.isDeviceConnected());

    public DeviceConnectionState() {
        CommandNotifier.getInstance().addObserver(this);
    }

    /**
     * Must be called when the owner goes away, otherwise CommandNotifier keeps this observer and
     * keeps updating the LiveData.
     */
    @Override
    public void dispose() {
        CommandNotifier.getInstance().deleteObserver(this);
    }

    public LiveData<Boolean> getConnectedState() {
        return connected;
    }

    /**
     * A null LiveData value counts as disconnected.
     */
    public boolean isConnected() {
        Boolean connectedNullable = connected.getValue();
        return connectedNullable != null && connectedNullable;
    }

    /**
     * Only Integer arguments are handled; 29 sets true, 18 sets false, and every other code or
     * type leaves the value unchanged.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof Integer) {
            switch ((int) arg) {
                // connected
                case 29:
                    LiveDataUtils.set(connected, true);
                    break;
                // disconnected
                case 18:
                    LiveDataUtils.set(connected, false);
                    break;
            }
        }
    }
}
