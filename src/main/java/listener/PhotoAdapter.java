package listener;

/**
 * An action that a device key command triggers (start, stop, recenter...). The dispatcher calls
 * {@link #run()}, which performs {@link #onAction()}.
 */
public interface PhotoAdapter {

    void onAction();

    default void run() {
        onAction();
    }
}
