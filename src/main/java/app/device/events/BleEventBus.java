package app.device.events;

import com.dorratec.zyplay.app.cam.data.CamEvent;

import app.observer.ObservableValue;

/**
 * The process-wide bus of camera and link events (CamEvent, and the UI states some listeners
 * post). Observers receive whatever was posted, so they check the argument's type.
 */
public class BleEventBus extends ObservableValue<CamEvent> {

    public static BleEventBus getInstance() {
        return InstanceHolder.getInstance();
    }

    /** Sends any event to every observer. */
    public void post(Object event) {
        setChanged();
        notifyObservers(event);
    }

    /** The video protocol changed: observers pull the stream again. */
    public void onProtocolChanged() {
        post(CamEvent.WIFI_EVENT_REPULL_STREAM_BECAUSE_VIDEO_TYPE);
    }

    /** A new session starts: observers go back to the default state. */
    public void reset() {
        post(CamEvent.EVENT_DEFAULT);
    }

    public static class InstanceHolder {
        public final static BleEventBus INSTANCE = new BleEventBus();

        public static BleEventBus getInstance() {
            return INSTANCE;
        }
    }
}
