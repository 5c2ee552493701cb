package util;

import java.util.concurrent.atomic.AtomicInteger;

/** Sequence numbers of the messages to the gimbal: 1 to 255, then 1 again. */
public final class SequenceGenerator {
    private static final AtomicInteger LAST = new AtomicInteger();

    private SequenceGenerator() {
    }

    public static int next() {
        return LAST.updateAndGet(n -> n >= 255 ? 1 : n + 1);
    }
}
