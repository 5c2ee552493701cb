/*
 * Static helper taking a CompletionObserver and Throwable; its body makes no call.
 */
package app.callback;

public final class ObserverUtils {

    public static void dispatchError(CompletionObserver observer, Throwable t) {
    }
}
