package event;

import com.dorratec.zyplay.app.cam.data.CamEvent;

import app.observe.ValueObservable;
import app.observe.ValueObserver;

/**
 * The one hub of camera events (CamEvent): the capture use cases post to it, and the view models
 * register to hear them.
 */
public class CaptureController extends ValueObservable<CamEvent> {

    public static CaptureController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public synchronized void register(ValueObserver<CamEvent> observer) {
        subscribe(observer);
    }

    /** Sends the event to every registered observer. */
    public void post(CamEvent event) {
        publish(event);
    }

    public static class InstanceHolder {
        public static final CaptureController INSTANCE = new CaptureController();
    }
}
