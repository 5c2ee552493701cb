/*
 * Base class that subscribes itself to the shared BleEventBus as soon as it is constructed and
 * unsubscribes only when run() is called, so run() must be called to stop updates. Incoming Wi-Fi
 * connect and disconnect CamEvents become onWifiConnectionChanged(true) or (false); every other
 * argument is ignored. Subclasses overriding run or update must call super, or they lose the
 * unsubscription or the Wi-Fi dispatch.
 */
package wificonnect;

import androidx.annotation.CallSuper;

import com.dorratec.zyplay.app.cam.data.CamEvent;

import app.device.events.BleEventBus;

import app.observer.Action2;

import java.util.Observable;
import java.util.Observer;

public abstract class ObservingCamEventListener implements Observer, Action2 {

    public ObservingCamEventListener(boolean isConnected) {
        BleEventBus.getInstance().addObserver(this);
    }

    @Override
    @CallSuper
    public void run() {
        BleEventBus.getInstance().deleteObserver(this);
    }

    public abstract void onWifiConnectionChanged(boolean z);

    public void postEvent(CamEvent ccsUiState) {
        BleEventBus.getInstance().post(ccsUiState);
    }

    @Override
    @CallSuper
    public void update(Observable observable, Object arg) {
        if (arg instanceof CamEvent) {
            // CamEvent values other than these two match no case and are ignored; here return and
            // break both end the method.
            switch ((CamEvent) arg) {
                case EVENT_WIFI_DISCONNECT:
                    onWifiConnectionChanged(false);
                    return;
                case EVENT_WIFI_CONNECT:
                    onWifiConnectionChanged(true);
                    break;
            }
        }
    }
}
