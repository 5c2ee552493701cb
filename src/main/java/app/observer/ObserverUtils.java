/*
 * The action passed to ignore is never run.
 */
package app.observer;

public final class ObserverUtils {
    public static void ignore(Action2 action) {
    }
}
