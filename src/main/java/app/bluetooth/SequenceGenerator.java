/*
 * Hands out sequence numbers 1, 2, … up to Integer.MAX_VALUE − 1, then restarts at 1 instead of
 * overflowing.
 */
package app.bluetooth;

public final class SequenceGenerator {
    public static volatile int sequence = 1;

    public static synchronized int nextSequence() {
        if (sequence >= Integer.MAX_VALUE) {
            sequence = 1;
        }
        return sequence++;
    }
}
