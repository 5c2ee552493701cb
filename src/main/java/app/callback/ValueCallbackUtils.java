/*
 * Static helper taking any ValueCallback2 and a Throwable; its body makes no call.
 */
package app.callback;

public final class ValueCallbackUtils<T> {
    
    public static void dispatchError(ValueCallback2<?> callback, Throwable t) {
    }
}
