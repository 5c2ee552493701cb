package utils;

/**
 * Sequence numbers of the messages to the gimbal, from the app's one message counter (see
 * {@link app.bluetooth.SequenceGenerator}), and event ids, counted on their own the same way:
 * 1 upwards, back to 1 before Integer.MAX_VALUE.
 */
public final class Sequences {
    private static int lastEvent;

    private Sequences() {
    }

    public static int next() {
        return app.bluetooth.SequenceGenerator.nextSequence();
    }

    public static int nextFrame() {
        return app.bluetooth.SequenceGenerator.nextSequence();
    }

    public static synchronized int nextEvent() {
        lastEvent = lastEvent >= Integer.MAX_VALUE - 1 ? 1 : lastEvent + 1;
        return lastEvent;
    }
}
