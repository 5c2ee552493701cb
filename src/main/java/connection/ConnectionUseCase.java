package connection;

import androidx.annotation.CallSuper;

import com.dorratec.zyplay.app.cam.data.CamEvent;

import app.device.events.BleEventBus;

import java.util.Observable;
import java.util.Observer;

/**
 * A use case of the camera screens that follows the camera's Wi-Fi link: it registers on
 * BleEventBus when constructed (release unregisters it), hears the link's connect and disconnect
 * events through onConnectionChanged, and posts its own camera events on the same bus.
 */
public abstract class ConnectionUseCase implements Observer {

    public ConnectionUseCase(boolean isConnected) {
        BleEventBus.getInstance().addObserver(this);
    }

    @CallSuper
    public void release() {
        BleEventBus.getInstance().deleteObserver(this);
    }

    public abstract void onConnectionChanged(boolean connected);

    public void notifyCamEvent(CamEvent event) {
        BleEventBus.getInstance().post(event);
    }

    @Override
    @CallSuper
    public void update(Observable observable, Object arg) {
        // Only the Wi-Fi link's connect and disconnect events are handled here.
        if (arg instanceof CamEvent) {
            switch ((CamEvent) arg) {
                case EVENT_WIFI_DISCONNECT:
                    onConnectionChanged(false);
                    break;
                case EVENT_WIFI_CONNECT:
                    onConnectionChanged(true);
                    break;
                default:
                    break;
            }
        }
    }
}
