/*
 * Bridges app-wide camera events to Wi-Fi callbacks for subclasses. Each instance registers itself
 * with the shared EventCenter when constructed and stays registered until dispose() is called.
 * Incoming events are filtered down to the two Wi-Fi events, which are turned into
 * onWifiChanged(true/false). publish() lets a subclass post its own events through the same bus.
 */
package app.connection;

import androidx.annotation.CallSuper;

import com.dorratec.zyplay.app.cam.data.CamEvent;

import disposable.WifiListener;

import eventbus.EventCenter;

import java.util.Observable;
import java.util.Observer;

public abstract class CamEventObserver implements WifiListener, Observer {

    /**
     * Registration happens here, so every instance receives events until dispose(); the
     * isConnected argument does not affect registration.
     */
    public CamEventObserver(boolean isConnected) {
        EventCenter.getInstance().addObserver(this);
    }

    /**
     * Subclasses overriding this must call super, otherwise the instance stays attached to
     * EventCenter and keeps receiving update() calls.
     */
    @CallSuper
    @Override
    public void dispose() {
        EventCenter.getInstance().deleteObserver(this);
    }

    public void publish(CamEvent event) {
        EventCenter.getInstance().post(event);
    }

    /**
     * Overrides must call super to keep the Wi-Fi dispatch; any argument that is not a CamEvent is
     * ignored.
     */
    @Override
    @CallSuper
    public void update(Observable o, Object arg) {
        if (!(arg instanceof CamEvent)) return;
        switch ((CamEvent) arg) {
            case EVENT_WIFI_CONNECT:
                onWifiChanged(true);
                break;
            case EVENT_WIFI_DISCONNECT:
                onWifiChanged(false);
                break;
            default:
                break;
        }
    }

    /**
     * Called with true on EVENT_WIFI_CONNECT and false on EVENT_WIFI_DISCONNECT; no other event
     * reaches it.
     */
    public abstract void onWifiChanged(boolean connected);
}
