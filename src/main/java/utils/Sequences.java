package utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sequence numbers of the messages to the gimbal, each kind counting on its own: 1 to 255,
 * then 1 again.
 */
public final class Sequences {
    private static final AtomicInteger MESSAGE = new AtomicInteger();
    private static final AtomicInteger FRAME = new AtomicInteger();
    private static final AtomicInteger EVENT = new AtomicInteger();

    private Sequences() {
    }

    private static int advance(AtomicInteger counter) {
        return counter.updateAndGet(n -> n >= 255 ? 1 : n + 1);
    }

    public static int next() {
        return advance(MESSAGE);
    }

    public static int nextFrame() {
        return advance(FRAME);
    }

    public static int nextEvent() {
        return advance(EVENT);
    }
}
