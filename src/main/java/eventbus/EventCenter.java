package eventbus;

import java.util.Observable;

/**
 * The app-wide hub for the Wi-Fi camera's events (CamEvent values such as a Wi-Fi or USB link
 * loss): what is posted here reaches every registered observer, on the posting thread.
 */
public class EventCenter extends Observable {
    private static final EventCenter INSTANCE = new EventCenter();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        setChanged();
        notifyObservers(event);
    }
}
