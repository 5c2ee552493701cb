package util;

/** Sequence numbers of the messages to the gimbal; see {@link app.bluetooth.SequenceGenerator}. */
public final class SequenceGenerator {
    private SequenceGenerator() {
    }

    public static int next() {
        return app.bluetooth.SequenceGenerator.nextSequence();
    }
}
