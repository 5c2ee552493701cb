package report;

import com.dorratec.net.Punish;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports the events of the user's session to whoever listens (the app's user-state receiver):
 * 29 login succeeded, 30 login failed, 395 logged out, 396/397/398 the server ended the session
 * (10155, 205, 206), 886 the account is punished (with the server's code, text and punish).
 */
public final class ErrorReporter {

    /** Receives the reported events. */
    public interface Listener {
        void onEvent(int event, int code, String message, Punish punish);
    }

    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    private ErrorReporter() {
    }

    public static void addListener(Listener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(Listener listener) {
        LISTENERS.remove(listener);
    }

    public static void report(int event) {
        report(event, 0, null, null);
    }

    public static void report(int event, int code, String message, Punish punish) {
        for (Listener listener : LISTENERS) {
            listener.onEvent(event, code, message, punish);
        }
    }
}
