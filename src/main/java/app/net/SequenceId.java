/*
 * Hands out rising ids from 1 under a class lock, resetting to 1 on reaching Integer.MAX_VALUE.
 */
package app.net;

public final class SequenceId {
    public static volatile int sequence = 1;

    public static synchronized int next() {
        if (sequence >= Integer.MAX_VALUE) {
            sequence = 1;
        }

        return sequence++;
    }
}
