package base;

/**
 * Work bound to a key of the gimbal: it runs each time the key fires.
 */
public interface SimpleCallback extends Runnable {

    void onTriggered();

    @Override
    default void run() {
        onTriggered();
    }
}
